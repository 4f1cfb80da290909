// Stand-ins for AppLovin ad view public types.
package com.applovin.adview

import android.content.Context
import android.widget.RelativeLayout
import com.applovin.sdk.AppLovinAd

/**
 * An empty RelativeLayout here, unlike AppLovin's view, which loads and shows ads.
 */
class AppLovinAdView(context: Context) : RelativeLayout(context)
class AppLovinFullscreenAdViewObserver

enum class AppLovinAdViewDisplayErrorCode { UNSPECIFIED, WEBVIEW_NOT_FOUND }

fun interface AppLovinAdViewEventListener {
    fun adFailedToDisplay(ad: AppLovinAd?, view: AppLovinAdView?, code: AppLovinAdViewDisplayErrorCode?)
}
