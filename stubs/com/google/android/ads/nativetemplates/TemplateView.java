// Stand-in for the native-ad template view: it keeps the styles and the ad set on it.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.dt;

public class TemplateView extends FrameLayout {
    public h4.NativeTemplateStyle a;
    public dt b;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(h4.NativeTemplateStyle styles) {
        a = styles;
    }

    public void setNativeAd(dt nativeAd) {
        b = nativeAd;
    }
}
