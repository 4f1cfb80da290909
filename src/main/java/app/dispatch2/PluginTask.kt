/*
 * A Runnable holding one piece of plugin work, which it does on whatever thread runs it.
 */
package app.dispatch2

/**
 * Deferred plugin work chosen by [kind]: 27 sends [b] to the Dart event sink of the Crashlytics
 * plugin [a]; 28 writes the rollout list [b] for the session of the crash metadata [a].
 */
open class PluginTask(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : Runnable {
    override fun run() {
        if (kind == 27) {
            (a as ob.b_2).c!!.success(b)
        } else {
            // Every kind other than 27 takes this branch, so a must be n.Dependencies and b a
            // List.
            val metadata = a as n.Dependencies
            metadata.a.i(metadata.sessionId, b as List<*>)
        }
    }
}

/** The name the Crashlytics side uses for [PluginTask]. */
class IndexedTask(kind: Int, a: Any?, b: Any?) : PluginTask(kind, a, b)
