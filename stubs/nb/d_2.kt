// Stand-in for the Flutter Firebase core plugin: app context, auth domains by app name, pigeon options and init response.
package nb

import android.content.Context

import com.google.android.gms.tasks.TaskCompletionSource

class d_2(@JvmField val a: Context) {
    companion object {
        val c = HashMap<String?, String?>()
    }
}

/** Options from Dart: apiKey a, appId b, senderId c, projectId d, authDomain e, databaseURL f, storageBucket g, trackingId i. */
class e_2(
    @JvmField var a: String? = null, @JvmField var b: String? = null, @JvmField var c: String? = null,
    @JvmField var d: String? = null, @JvmField var e: String? = null, @JvmField var f: String? = null,
    @JvmField var g: String? = null, @JvmField var i: String? = null,
)

/** Init response: the app name a and its options b. */
class f_2(@JvmField val a: String, @JvmField val b: a7.j)

class c_2(plugin: d_2, private val app: a7.g_2, private val result: TaskCompletionSource<f_2>) : Runnable {
    override fun run() = result.setResult(f_2(app.b, app.c))
}
