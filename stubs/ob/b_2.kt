// Stand-in for the Flutter Crashlytics plugin: its Dart event sink c, the collection flag and stack elements from Dart.
package ob

fun interface EventSink {
    fun success(event: Any?)
}

class b_2 {
    @JvmField var c: EventSink? = null

    companion object {
        /** The collection flag set through Crashlytics, else the default (on). */
        fun b(plugin: b_2?, app: a7.g_2?): Boolean = j7.c_2.a().e ?: true

        fun c(map: Map<String, String>): StackTraceElement? = try {
            StackTraceElement(map["class"] ?: "", map["method"], map["file"], map["line"]!!.toInt())
        } catch (e: Exception) {
            null
        }
    }
}
