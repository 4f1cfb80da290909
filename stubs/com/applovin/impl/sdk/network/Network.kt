// Stand-ins for AppLovin postback requests and the postback queue b_2 (requests wait with their listener; nothing is sent).
package com.applovin.impl.sdk.network

import com.applovin.sdk.AppLovinPostbackListener

class d_2
class e_2

class b_2 : com.applovin.impl.Recorder() {
    companion object {
        fun e(o: b_2?, request: d_2?, listener: AppLovinPostbackListener?) = o?.calls?.add(listOf(request, listener))
    }
}
