// Stand-in for the Flutter ads plugin's ad instance manager: it keeps the ad events reported to it.
package l7;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<Object[]> a = new ArrayList<>();

    public void N(int adId, Object responseInfo) {
        a.add(new Object[] {"onAdLoaded", adId, responseInfo});
    }

    public void b(int adId, Object adValue) {
        a.add(new Object[] {"onPaidEvent", adId, adValue});
    }
}
