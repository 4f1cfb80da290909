// Stand-in for the ad manager's banner view.
package admanager;

import android.content.Context;

import ads.BaseBannerView;

public class ManagerAdView extends BaseBannerView {
    public ManagerAdView(Context context, Controller controller) {
        super(context, controller);
    }
}
