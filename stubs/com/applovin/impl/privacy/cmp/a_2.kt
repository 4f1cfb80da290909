// Stand-in for AppLovin's consent flow: d tells the listener the UMP form error (null on success).
package com.applovin.impl.privacy.cmp

import com.google.android.ump.FormError

class a_2 {
    fun interface a_3 {
        fun a(error: FormError?)
    }

    companion object {
        fun d(owner: com.applovin.impl.k0_2?, listener: a_3?, flow: a_2?, error: FormError?) = listener?.a(error)
    }
}
