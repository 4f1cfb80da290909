// Stand-in for the Flutter ads plugin's native ad: id, manager, template style, bound view and context.
package qb;

import android.content.Context;

import com.google.android.ads.nativetemplates.TemplateView;

public final class h0_2 {
    public int a;
    public l7.AdInstanceManager b;
    public vb.FlutterNativeTemplateStyle h;
    public TemplateView i;
    public Context j;
}
