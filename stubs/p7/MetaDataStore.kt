// Stand-in for Crashlytics' metadata store: a session's user id, keys and rollouts as JSON files under <root>/<session>.
package p7

import java.io.File

import org.json.JSONArray
import org.json.JSONObject

class MetaDataStore(@JvmField val root: File) {
    fun j(session: String?, userId: String?) = write(session, "user-data", JSONObject().put("userId", userId))

    fun h(session: String?, keys: Map<String, *>, internal: Boolean) =
        write(session, if (internal) "internal-keys" else "keys", JSONObject(keys))

    fun i(session: String?, rollouts: List<*>) = write(session, "rollouts-state", JSONArray(rollouts.map { it.toString() }))

    /** The text of a session's file, or null when it was not written. */
    fun read(session: String?, name: String): String? = File(File(root, session), name).takeIf { it.exists() }?.readText()

    private fun write(session: String?, name: String, value: Any) {
        val dir = File(root, session)
        dir.mkdirs()
        File(dir, name).writeText(value.toString())
    }
}
