// Stand-in for the Flutter performance plugin's handle tables: HTTP metrics a (counter d) and traces b (counter c).
package pb

object g_2 {
    val a = HashMap<Int, r8.e_2>()
    val b = HashMap<Int, com.google.firebase.perf.metrics.Trace>()
    var c = 0
    var d = 0

    fun a(callback: app.dispatch2.ResultReply, e: Exception) {
        callback.invoke(Result.failure<Any?>(e))
    }
}
