// Stand-ins for Flutter's method channel: MethodCall, MethodChannel, its handler and result, and the method and JSON codecs.
package messaging

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class Call(@JvmField val method: String, @JvmField val arguments: Any?)

fun interface CallHandler {
    fun onMethodCall(call: Call, result: CallResult)
}

interface CallResult : plugins.ReplyResult

interface CallCodec {
    fun encodeMethodCall(call: Call): ByteBuffer

    fun decodeMethodCall(message: ByteBuffer): Call

    fun encodeSuccessEnvelope(result: Any?): ByteBuffer

    fun encodeErrorEnvelope(code: String, message: String?, details: Any?): ByteBuffer

    // Hands a reply envelope to result as success or error.
    fun decodeEnvelope(envelope: ByteBuffer, result: CallResult)
}

open class Channel(private val messenger: Messenger, private val name: String, private val codec: CallCodec) {
    fun setHandler(handler: CallHandler?) {
        messenger.setMessageHandler(name, if (handler == null) null else Messenger.BinaryHandler { message, reply ->
            handler.onMethodCall(codec.decodeMethodCall(message), object : CallResult {
                override fun success(result: Any?) = reply.reply(codec.encodeSuccessEnvelope(result))

                override fun error(code: String, message: String?, details: Any?) =
                    reply.reply(codec.encodeErrorEnvelope(code, message, details))

                override fun notImplemented() = reply.reply(null)
            })
        })
    }

    fun invokeMethod(method: String, arguments: Any?, result: CallResult?) {
        messenger.send(name, codec.encodeMethodCall(Call(method, arguments))) { reply ->
            if (result == null) return@send
            if (reply == null) result.notImplemented() else codec.decodeEnvelope(reply, result)
        }
    }
}

// The standard binary method codec (null, booleans, Int, Long, Double, String, ByteArray, List, Map).
class BinaryCallCodec : CallCodec {
    override fun encodeMethodCall(call: Call) = encode(-1, call.method, call.arguments)

    override fun decodeMethodCall(message: ByteBuffer): Call {
        message.order(ByteOrder.LITTLE_ENDIAN)
        // Bytes left after the arguments are ignored; Flutter's standard codec rejects such a call
        // as corrupted.
        return Call(read(message) as String, read(message))
    }

    override fun encodeSuccessEnvelope(result: Any?) = encode(0, result)

    override fun encodeErrorEnvelope(code: String, message: String?, details: Any?) = encode(1, code, message, details)

    override fun decodeEnvelope(envelope: ByteBuffer, result: CallResult) {
        envelope.order(ByteOrder.LITTLE_ENDIAN)
        // Any flag but 0 is read as an error; Flutter's codec throws for a flag other than 0 or 1.
        if (envelope.get().toInt() == 0) {
            result.success(read(envelope))
        } else {
            result.error(read(envelope) as String, read(envelope) as String?, read(envelope))
        }
    }

    private fun encode(envelope: Int, vararg values: Any?): ByteBuffer {
        val out = ByteArrayOutputStream()
        if (envelope >= 0) out.write(envelope)
        for (value in values) write(out, value)
        return ByteBuffer.wrap(out.toByteArray())
    }

    private fun write(out: ByteArrayOutputStream, value: Any?) {
        // Short, Byte, Float and typed arrays such as IntArray throw here; Flutter's standard
        // codec writes them.
        when (value) {
            null -> out.write(0)
            true -> out.write(1)
            false -> out.write(2)
            is Int -> { out.write(3); little(out, value.toLong(), 4) }
            is Long -> { out.write(4); little(out, value, 8) }
            is Double -> {
                out.write(6)
                while (out.size() % 8 != 0) out.write(0)
                little(out, value.toRawBits(), 8)
            }
            is String -> { out.write(7); bytes(out, value.toByteArray()) }
            is ByteArray -> { out.write(8); bytes(out, value) }
            is List<*> -> { out.write(12); size(out, value.size); value.forEach { write(out, it) } }
            is Map<*, *> -> {
                out.write(13)
                size(out, value.size)
                value.forEach { (k, v) -> write(out, k); write(out, v) }
            }
            else -> throw IllegalArgumentException("Unsupported value: $value")
        }
    }

    private fun little(out: ByteArrayOutputStream, value: Long, count: Int) {
        for (i in 0 until count) out.write((value shr (8 * i)).toInt())
    }

    private fun size(out: ByteArrayOutputStream, size: Int) {
        when {
            size < 254 -> out.write(size)
            size <= 0xffff -> { out.write(254); little(out, size.toLong(), 2) }
            else -> { out.write(255); little(out, size.toLong(), 4) }
        }
    }

    private fun bytes(out: ByteArrayOutputStream, bytes: ByteArray) {
        size(out, bytes.size)
        out.write(bytes)
    }

    private fun read(buffer: ByteBuffer): Any? = when (buffer.get().toInt()) {
        0 -> null
        1 -> true
        2 -> false
        3 -> buffer.int
        4 -> buffer.long
        6 -> {
            buffer.position((buffer.position() + 7) / 8 * 8)
            buffer.double
        }
        7 -> String(bytes(buffer))
        8 -> bytes(buffer)
        12 -> ArrayList<Any?>().apply { repeat(size(buffer)) { add(read(buffer)) } }
        13 -> HashMap<Any?, Any?>().apply { repeat(size(buffer)) { put(read(buffer), read(buffer)) } }
        else -> throw IllegalArgumentException("Message corrupted")
    }

    private fun size(buffer: ByteBuffer): Int {
        val size = buffer.get().toInt() and 0xff
        return if (size < 254) size else if (size == 254) buffer.char.code else buffer.int
    }

    private fun bytes(buffer: ByteBuffer) = ByteArray(size(buffer)).also { buffer.get(it) }

    companion object {
        @JvmField
        val INSTANCE = BinaryCallCodec()
    }
}

// The JSON method codec: calls are {"method", "args"}, replies [result] or [code, message, details].
class JsonCallCodec : CallCodec {
    private val json = JsonValueCodec.INSTANCE

    override fun encodeMethodCall(call: Call) =
        json.encodeMessage(JSONObject().put("method", call.method).put("args", JSONObject.wrap(call.arguments)))!!

    override fun decodeMethodCall(message: ByteBuffer): Call {
        val value = json.decodeMessage(message)
        require(value is JSONObject) { "Invalid method call: $value" }
        return Call(value.getString("method"), unwrap(value.opt("args")))
    }

    override fun encodeSuccessEnvelope(result: Any?) = json.encodeMessage(JSONArray().put(JSONObject.wrap(result)))!!

    override fun encodeErrorEnvelope(code: String, message: String?, details: Any?) =
        json.encodeMessage(JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)))!!

    override fun decodeEnvelope(envelope: ByteBuffer, result: CallResult) {
        val reply = json.decodeMessage(envelope) as JSONArray
        // Any length but 1 is read as an error; Flutter's codec takes only three items with a
        // string code.
        if (reply.length() == 1) {
            result.success(unwrap(reply.opt(0)))
        } else {
            result.error(reply.getString(0), unwrap(reply.opt(1)) as String?, unwrap(reply.opt(2)))
        }
    }

    private fun unwrap(value: Any?) = if (value == JSONObject.NULL) null else value

    companion object {
        @JvmField
        val INSTANCE = JsonCallCodec()
    }
}

// The JSON message codec: a value as JSON text in UTF-8.
class JsonValueCodec : MessageCodec {
    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val value = JSONObject.wrap(message)
        return ByteBuffer.wrap((if (value is String) JSONObject.quote(value) else value.toString()).toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        val bytes = ByteArray(message.remaining())
        message.get(bytes)
        // Text after the first value is ignored and a JSONException escapes; Flutter's codec turns
        // both into an IllegalArgumentException.
        return JSONTokener(String(bytes)).nextValue()
    }

    companion object {
        @JvmField
        val INSTANCE = JsonValueCodec()
    }
}
