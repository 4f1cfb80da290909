// Stand-in for the ad manager's ad request.
package admanager;

import ads.AdRequestInfo;
import adsinternal.AdRequestData;

public class ManagerAdRequest extends AdRequestInfo {
    public ManagerAdRequest(AdRequestData data) {
        super(data);
    }
}
