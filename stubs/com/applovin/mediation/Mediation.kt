// Stand-ins for AppLovin MAX public types.
package com.applovin.mediation

interface MaxAd
interface MaxError

fun interface MaxAdReviewListener {
    fun onCreativeIdGenerated(creativeId: String?, ad: MaxAd?)
}

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd?)
    fun onAdLoadFailed(adUnitId: String?, error: MaxError?)
}
