// Stand-ins for a native ad's media and its video listener.
package media

class NativeAdMedia {
    @JvmField
    var videoListener: VideoListener? = null
}

interface VideoListener {
    fun onVideoComplete()
}
