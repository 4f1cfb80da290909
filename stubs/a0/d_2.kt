// Stand-in for the webview plugin's pigeon error helper: builds a failed result carrying a PigeonError.
package a0

class PigeonError(@JvmField val code: String?, message: String?, @JvmField val details: Any?) : RuntimeException(message)

object d_2 {
    fun x(code: String?, message: String?, details: Any?): Any = Result.failure<Any?>(PigeonError(code, message, details))
}
