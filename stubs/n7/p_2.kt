// Stand-in for Crashlytics core tasks: p_2 sets a custom (id 0) or internal (id 1) key; o_2 writes a log line.
package n7

import j7.Core

class p_2(private val core: Core, private val key: String, private val value: String?, private val id: Int) : Runnable {
    override fun run() {
        (if (id == 0) core.keys else core.internalKeys)[key] = value
    }
}

class o_2(private val core: Core, private val time: Long, private val message: String, id: Int) : Runnable {
    override fun run() {
        core.log.add(Pair(time, message))
    }
}
