// Stand-ins for the Audience Network media view and its listener.
package com.facebook.ads

import android.content.Context
import android.view.View

/**
 * A bare View here, whereas Audience Network's MediaView shows the ad's media.
 */
class MediaView(context: Context) : View(context)

interface MediaViewListener {
    fun onComplete(view: MediaView)

    fun onEnterFullscreen(view: MediaView)

    fun onExitFullscreen(view: MediaView)

    fun onFullscreenBackground(view: MediaView)

    fun onFullscreenForeground(view: MediaView)

    fun onPause(view: MediaView)

    fun onPlay(view: MediaView)

    fun onVolumeChange(view: MediaView, volume: Float)
}
