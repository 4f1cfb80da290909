// Stand-in for an AppLovin native ad (only passed through).
package com.applovin.impl.sdk.nativeAd

class AppLovinNativeAdImpl
