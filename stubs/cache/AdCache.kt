// Stand-in for the ads SDK's cache of loaded ads by request key.
package cache

import formats.LoadedAd

class AdCache {
    @JvmField
    val ads = HashMap<String, LoadedAd>()
}
