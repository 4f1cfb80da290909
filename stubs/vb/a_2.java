// Stand-in for the ads plugin's native template font style.
package vb;

import android.graphics.Typeface;

public enum a_2 {
    NORMAL,
    BOLD,
    ITALIC,
    MONOSPACE;

    public Typeface a() {
        switch (this) {
            case BOLD:
                return Typeface.DEFAULT_BOLD;
            case ITALIC:
                return Typeface.defaultFromStyle(Typeface.ITALIC);
            case MONOSPACE:
                return Typeface.MONOSPACE;
            default:
                return Typeface.DEFAULT;
        }
    }
}
