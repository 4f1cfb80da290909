// Stand-ins for AppLovin mediated ad objects: calls are recorded; b_2 forwards load events to the publisher's listener.
package com.applovin.impl.mediation.ads

import android.app.Activity
import android.content.Context
import com.applovin.impl.Recorder
import com.applovin.impl.c3_2
import com.applovin.impl.i_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

class a_2 {
    class a_3
}

class MaxAdViewImpl : Recorder() {
    companion object {
        fun m(o: MaxAdViewImpl?, listener: a_2.a_3?, ad: i_2?) = o?.calls?.add(listOf(listener, ad))
    }
}

class MaxFullscreenAdImpl : Recorder() {
    class b_2(@JvmField val a: MaxAdListener?) {
        companion object {
            fun c(o: b_2?, internal: c3_2?, ad: MaxAd?) = o?.a?.onAdLoaded(ad)
            fun b(o: b_2?, adUnitId: String?, error: MaxError?) = o?.a?.onAdLoadFailed(adUnitId, error)
        }
    }

    companion object {
        fun p(o: MaxFullscreenAdImpl?, activity: Activity?, context: Context?, ad: i_2?) = o?.calls?.add(listOf(activity ?: context, ad))
        fun d(o: MaxFullscreenAdImpl?, placement: String?, customData: String?, activity: Activity?) =
            o?.calls?.add(listOf(placement, customData, activity))
    }
}
