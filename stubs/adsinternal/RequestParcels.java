// Stand-in for the ads SDK's request parcel: the request data with the caller's context.
package adsinternal;

import android.content.Context;

public final class RequestParcels {
    public final Context context;
    public final AdRequestData data;

    RequestParcels(Context context, AdRequestData data) {
        this.context = context;
        this.data = data;
    }

    public static RequestParcels build(Context context, AdRequestData data) {
        return new RequestParcels(context, data);
    }
}
