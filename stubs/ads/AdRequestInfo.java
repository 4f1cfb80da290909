// Stand-in for the ads SDK's ad request: holds its request data.
package ads;

import adsinternal.AdRequestData;

public class AdRequestInfo {
    public final AdRequestData data;

    public AdRequestInfo(AdRequestData data) {
        this.data = data;
    }
}
