/*
 * Keeps a growing list of instances and uses each one's position as its id, matching by reference
 * identity rather than equals. Every method locks the manager, so the lookup and append in add
 * happen as one step.
 */
package app.dispatch2

/** Pigeon instance manager of the webview plugin: each added instance keeps one id (by identity). */
class PigeonInstanceManager : bc.InstanceManager() {
    private val instances = ArrayList<Any?>()

    @Synchronized
    override fun containsInstance(instance: Any?): Boolean = identifier(instance) >= 0

    /** Adds [instance] unless held and returns its id. */
    @Synchronized
    fun add(instance: Any?): Long {
        val id = identifier(instance)
        if (id >= 0) return id
        instances.add(instance)
        // The new id is the index just filled, so the first instance gets 0 and the second 1. No
        // method here removes entries, so ids stay fixed.
        return instances.size - 1L
    }

    /** The id of [instance], or -1 when it is not held. */
    @Synchronized
    fun identifier(instance: Any?): Long = instances.indexOfFirst { it === instance }.toLong()

    /**
     * An id outside the list, including -1, gives null.
     */
    @Synchronized
    fun instance(id: Long): Any? = instances.getOrNull(id.toInt())
}
