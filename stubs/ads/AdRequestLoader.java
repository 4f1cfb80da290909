// Stand-in for the ads SDK's ad loader: its context and the loader service it loads through.
package ads;

import android.content.Context;
import android.os.RemoteException;

import adsinternal.RequestParcels;

public class AdRequestLoader {
    public final Context context;
    public final LoaderService loaderService;

    public AdRequestLoader(Context context, LoaderService loaderService) {
        this.context = context;
        this.loaderService = loaderService;
    }

    public interface LoaderService {
        void loadAd(RequestParcels parcel) throws RemoteException;
    }
}
