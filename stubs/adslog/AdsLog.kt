// Stand-in for the ads SDK's log helper.
package adslog

import android.util.Log

object AdsLog {
    @JvmStatic
    fun info(message: String) {
        Log.i("Ads", message)
    }

    @JvmStatic
    fun error(message: String, error: Throwable) {
        Log.e("Ads", message, error)
    }
}
