// Stand-in for the native template style bag: call-to-action (a-d), primary (e-h), secondary (i-l), tertiary (m-p) text, main background (q).
package h4;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public final class NativeTemplateStyle {
    public Typeface a, e, i, m;
    public float b, f, j, n;
    public int c, g, k, o;
    public ColorDrawable d, h, l, p, q;
}
