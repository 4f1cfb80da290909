// Stand-in for AppLovin's image helpers: put a bitmap or the image at a Uri into the view.
package com.applovin.impl.sdk.utils

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.applovin.impl.sdk.k_2

object ImageViewUtils {
    fun g(sdk: k_2?, bitmap: Bitmap?, view: ImageView?) = view?.setImageBitmap(bitmap)

    fun e(key: String?, sdk: k_2?, view: ImageView?, uri: Uri?) = view?.setImageURI(uri)
}
