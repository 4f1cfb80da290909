// Stand-ins for the AppLovin SDK core (records calls), event service (records events) and cache helper (calls back with the file).
package com.applovin.impl.sdk

import java.io.File

class k_2 : com.applovin.impl.Recorder()

class EventServiceImpl : com.applovin.impl.Recorder() {
    companion object {
        fun b(o: EventServiceImpl?, name: String?, params: Map<String, Any?>?, extra: Map<String, Any?>?) =
            o?.calls?.add(listOf(name, params, extra))
    }
}

class c_2 {
    class c_3

    fun interface a_2 {
        fun a(file: File?)
    }

    companion object {
        fun b(o: c_2?, file: File?, request: c_3?, callback: a_2?) = callback?.a(file)
    }
}
