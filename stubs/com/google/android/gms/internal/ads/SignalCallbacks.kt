// Stand-ins for the ads SDK's future callback, response forwarding, timing callback and flag table.
package com.google.android.gms.internal.ads

interface pv0<T> {
    fun e(result: T)

    fun l(e: Throwable)
}

interface qa_2 {
    fun c(response: ra_2)
}

class ra_2

class lx {
    @JvmField
    var response: ra_2? = null

    fun d(response: ra_2) {
        this.response = response
    }
}

interface u81 {
    fun i(code: Int, startTimeMillis: Long)

    fun b(code: Int, startTimeMillis: Long, detail: String?)
}

// A flag with its default value.
class xk(@JvmField val defaultValue: Any)

object bl {
    @JvmField
    val gb = xk(false)

    @JvmField
    val hb = xk(0)
}
