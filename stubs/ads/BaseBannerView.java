// Stand-in for the ads SDK's banner view: a View whose controller loads its ads.
package ads;

import android.content.Context;
import android.view.View;

import adsinternal.AdRequestData;

public class BaseBannerView extends View {
    public final Controller controller;

    public BaseBannerView(Context context, Controller controller) {
        super(context);
        this.controller = controller;
    }

    public interface Controller {
        void loadAd(AdRequestData data);
    }
}
