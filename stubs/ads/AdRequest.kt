// Stand-ins for the ads SDK's ad request and load listener.
package ads

class AdRequest(@JvmField val key: String)

interface AdLoadListener {
    fun onAdLoaded()
}
