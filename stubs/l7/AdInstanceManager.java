// Stand-in for the Flutter ads plugin's ad instance manager: it keeps the ad events reported to it.
package l7;

import java.util.ArrayList;
import java.util.List;

public class AdInstanceManager {
    public final List<Object[]> a = new ArrayList<>();

    /**
     * Only records the event; the plugin's manager sends it to Dart over its method channel.
     */
    public void onAdLoaded(int adId, Object responseInfo) {
        a.add(new Object[] {"onAdLoaded", adId, responseInfo});
    }

    public void onPaidEvent(int adId, Object adValue) {
        a.add(new Object[] {"onPaidEvent", adId, adValue});
    }
}
