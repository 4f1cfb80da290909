// Stand-in for FirebaseApp and FirebaseOptions: a process-wide registry of named apps.
package a7

import android.content.Context

class j(
    @JvmField val applicationId: String?, @JvmField val apiKey: String?, @JvmField val databaseUrl: String?,
    @JvmField val gaTrackingId: String?, @JvmField val gcmSenderId: String?, @JvmField val storageBucket: String?,
    @JvmField val projectId: String?,
)

class g_2 private constructor(@JvmField val b: String, @JvmField val c: j) {
    private var deleted = false

    fun a() = check(!deleted) { "FirebaseApp was deleted" }

    fun delete() {
        synchronized(apps) { apps.remove(b) }
        deleted = true
    }

    companion object {
        /** The apps by name. */
        @JvmField val apps = HashMap<String, g_2>()

        /**
         * The context is ignored and the name is kept untrimmed, unlike FirebaseApp.initializeApp,
         * which trims the name and keeps the application context.
         */
        @JvmStatic
        fun h(options: j, context: Context?, name: String?): g_2 = synchronized(apps) {
            val key = name ?: "[DEFAULT]"
            check(key !in apps) { "FirebaseApp name $key already exists!" }
            g_2(key, options).also { apps[key] = it }
        }

        @JvmStatic
        fun d(): g_2 = synchronized(apps) { apps["[DEFAULT]"] }
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}
