// Stand-in for the webview plugin's pigeon error helper: builds a failed result carrying a PigeonError.
package a0

class PigeonError(@JvmField val code: String?, message: String?, @JvmField val details: Any?) : RuntimeException(message)

object d_2 {
    fun x(code: String?, message: String?, details: Any?): Any = ec.g_2(ec.g_2.Failure(PigeonError(code, message, details)))
}
