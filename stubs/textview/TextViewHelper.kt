// Stand-in for a helper bound to one TextView.
package textview

import android.widget.TextView

class TextViewHelper(@JvmField val view: TextView)
