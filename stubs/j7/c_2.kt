// Stand-in for FirebaseCrashlytics and its core, which keeps keys, internal keys, log lines, non-fatal and fatal errors.
package j7

import java.util.concurrent.Executor

class Core(@JvmField val p: o7.Workers) {
    @JvmField val d = System.currentTimeMillis()
    @JvmField val keys = LinkedHashMap<String, String?>()
    @JvmField val internalKeys = LinkedHashMap<String, String?>()
    @JvmField val log = ArrayList<Pair<Long, String>>()
    @JvmField val nonFatals = ArrayList<Throwable>()
    @JvmField val fatals = ArrayList<Throwable>()
}

class c_2(@JvmField val a: Core) {
    /** The collection flag, null until set. */
    @JvmField var e: Boolean? = null

    /**
     * A null from Java throws here; Crashlytics logs a warning and ignores a null exception.
     */
    fun b(error: Throwable) = a.p.a.a { a.nonFatals.add(error) }

    fun c(enabled: Boolean?) {
        e = enabled
    }

    companion object {
        /** The instance; made on first use with workers that run tasks at once. */
        @JvmField var i: c_2? = null

        @JvmStatic @Synchronized
        fun a(): c_2 = i ?: c_2(Core(o7.Workers(Executor { it.run() }))).also { i = it }
    }
}
