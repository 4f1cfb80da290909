// Stand-in for Unity's load operation: b tells its listener that the placement failed to load.
package com.unity3d.services.ads.operation.load

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

class LoadOperationState(@JvmField val placementId: String?, @JvmField val listener: IUnityAdsLoadListener?) {
    companion object {
        fun b(o: LoadOperationState?, error: UnityAds.UnityAdsLoadError?, message: String?) =
            o?.listener?.onUnityAdsFailedToLoad(o.placementId, error, message)
    }
}
