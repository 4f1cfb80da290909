// Stand-in for FirebaseAnalytics and its measurement proxy: c runs a task; user id, user properties and events are kept.
package mb

import android.os.Bundle

class Measurement {
    @JvmField var userId: String? = null
    @JvmField val userProperties = HashMap<String?, String?>()
    @JvmField val events = ArrayList<Triple<String?, String?, Bundle?>>()

    fun c(task: Runnable) = task.run()
}

class Analytics(@JvmField val a: Measurement)
