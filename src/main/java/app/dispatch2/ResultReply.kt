/*
 * Turns a Kotlin Result into the list reply Dart expects: one element holding the value, or three
 * elements with the error's class name, its text and null details. A null reply channel sends
 * nothing, but a is still updated.
 */
package app.dispatch2

import basic.MessageChannel

/**
 * Reply callback of the performance plugin's pigeon API: answers Dart with [value] or the error
 * data, and keeps the last result in [a].
 */
class ResultReply(private val reply: MessageChannel.Reply?) {
    @JvmField var a: Any? = null

    fun invoke(result: Any?): Any? {
        a = result
        val value = result as Result<*>
        val error = value.exceptionOrNull()
        reply?.reply(if (error != null) listOf(error.javaClass.simpleName, error.toString(), null) else listOf(value.getOrNull()))
        return null
    }
}
