/*
 * Converts values to and from JSON around the JSON message codec, so that objects JSON cannot
 * carry cross the channel as ids in the shared manager.
 */
package app.dispatch2

import java.nio.ByteBuffer

import messaging.JsonValueCodec

import org.json.JSONArray
import org.json.JSONObject

/**
 * Pigeon codec of the webview plugin: JSON text in which instances held by [manager] travel as
 * {"#": id}; lists are kept, plain values go as the JSON message codec writes them, and any other
 * object is added to [manager] and travels by its new id.
 */
class ProxyCodec(private val manager: PigeonInstanceManager) : messaging.MessageCodec {
    override fun encodeMessage(message: Any?): ByteBuffer? = JsonValueCodec.INSTANCE.encodeMessage(write(message))

    override fun decodeMessage(message: ByteBuffer?): Any? = read(JsonValueCodec.INSTANCE.decodeMessage(message))

    /**
     * Held instances are checked first, so they travel by id even if JSONObject.wrap could convert
     * them. A null becomes JSONObject.NULL and never gets an id, and an object that wrap rejects
     * is added, so writing it twice gives the same id.
     */
    private fun write(value: Any?): Any? = when {
        manager.containsInstance(value) -> JSONObject().put("#", manager.identifier(value))
        value is List<*> -> JSONArray(value.map(::write))
        else -> JSONObject.wrap(value) ?: JSONObject().put("#", manager.add(value))
    }

    private fun read(value: Any?): Any? = when {
        // Arrays become Kotlin lists element by element, so id objects nested in lists also
        // resolve.
        value is JSONArray -> List(value.length()) { read(value.get(it)) }
        // An id the manager never handed out gives null.
        value is JSONObject && value.has("#") -> manager.instance(value.getLong("#"))
        // JSON null becomes Kotlin null, and strings, numbers and booleans pass through unchanged.
        value == JSONObject.NULL -> null
        else -> value
    }
}
