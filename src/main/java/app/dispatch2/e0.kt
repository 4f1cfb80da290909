package app.dispatch2

import basic.MessageChannel

/**
 * Reply callback of the performance plugin's pigeon API: answers Dart with [value] or the error
 * data, and keeps the last result in [a].
 */
class e0(private val reply: MessageChannel.Reply?) {
    @JvmField var a: Any? = null

    fun invoke(result: Any?): Any? {
        a = result
        val value = (result as ec.g_2).a
        reply?.reply(if (value is ec.g_2.Failure) listOf(value.a.javaClass.simpleName, value.a.toString(), null) else listOf(value))
        return null
    }
}
