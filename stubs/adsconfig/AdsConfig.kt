// Stand-in for the ads SDK's flag configuration: set values override each flag's default.
package adsconfig

import com.google.android.gms.internal.ads.xk

class AdsConfig {
    @JvmField
    val flags = Flags()

    companion object {
        @JvmField
        val instance = AdsConfig()
    }
}

class Flags : HashMap<xk, Any>() {
    override fun get(key: xk): Any = super.get(key) ?: key.defaultValue
}
