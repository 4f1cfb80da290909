// Stand-in for the ads plugin's native template text style: text colour, background, font and size.
package vb;

import android.graphics.drawable.ColorDrawable;

public final class c_2 {
    public ColorDrawable a;
    public ColorDrawable b;
    public a_2 c;
    public Float d;

    public Float a() {
        return d;
    }
}
