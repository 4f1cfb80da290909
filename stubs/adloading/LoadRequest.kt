// Stand-in for the ads SDK's pending load: where the loaded ad goes, for which request.
package adloading

import ads.AdRequest
import cache.AdCache
import formats.LoadedAd

class LoadRequest(@JvmField val cache: AdCache, @JvmField val request: AdRequest, @JvmField val ad: LoadedAd)
