// Stand-in for the ads plugin's native template style: template type, main background and four text styles.
package vb;

import android.graphics.drawable.ColorDrawable;

public final class FlutterNativeTemplateStyle {
    public TemplateType a;
    public ColorDrawable b;
    public c_2 c, d, e, f;
}
