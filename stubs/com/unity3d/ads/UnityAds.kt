// Stand-ins for Unity Ads public types.
package com.unity3d.ads

class UnityAds {
    enum class UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }
    enum class UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }
}

/**
 * Unlike the Unity Ads listeners, both of these lack success callbacks.
 */
fun interface IUnityAdsInitializationListener {
    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?)
}

fun interface IUnityAdsLoadListener {
    fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?)
}
