// Stand-in for the protobuf message base of the performance metrics: proto wire writing and reading.
package y8;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

public abstract class Proto {
    abstract void write(ByteArrayOutputStream out);

    /** Takes one field: a Long for a varint, a byte[] for a length-delimited value. */
    abstract void read(int field, Object value);

    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out);
        return out.toByteArray();
    }

    static <T extends Proto> T parse(T message, byte[] bytes) {
        int[] pos = {0};
        while (pos[0] < bytes.length) {
            long tag = varint(bytes, pos);
            // Reads every value that is not length-delimited as a varint; protobuf's parser also
            // handles fixed 32- and 64-bit wire types and rejects malformed input.
            Object value = varint(bytes, pos);
            if ((tag & 7) == 2) {
                int start = pos[0];
                pos[0] += (Long) value;
                value = Arrays.copyOfRange(bytes, start, pos[0]);
            }
            message.read((int) (tag >>> 3), value);
        }
        return message;
    }

    /** A map entry: key in field 1, value in field 2. */
    static Object[] entry(Object bytes) {
        Object[] entry = new Object[2];
        parse(new Proto() {
            void write(ByteArrayOutputStream out) {
            }

            void read(int field, Object value) {
                entry[field - 1] = value;
            }
        }, (byte[]) bytes);
        return entry;
    }

    static String string(Object bytes) {
        return new String((byte[]) bytes, StandardCharsets.UTF_8);
    }

    private static long varint(byte[] bytes, int[] pos) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = bytes[pos[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        for (; (value & ~0x7fL) != 0; value >>>= 7) {
            out.write((int) (value & 0x7f) | 0x80);
        }
        out.write((int) value);
    }

    /** Writes a Long as a varint; a String, message or byte[] length-delimited; null not at all. */
    static void put(ByteArrayOutputStream out, int field, Object value) {
        if (value instanceof Long) {
            varint(out, field << 3);
            varint(out, (Long) value);
        } else if (value != null) {
            byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : value instanceof Proto ? ((Proto) value).toByteArray() : (byte[]) value;
            varint(out, field << 3 | 2);
            varint(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        }
    }

    static void putMap(ByteArrayOutputStream out, int field, Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) {
            ByteArrayOutputStream entry = new ByteArrayOutputStream();
            put(entry, 1, e.getKey());
            put(entry, 2, e.getValue());
            put(out, field, entry.toByteArray());
        }
    }

    /** Messages are equal when they encode to the same bytes. */
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && Arrays.equals(toByteArray(), ((Proto) obj).toByteArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toByteArray());
    }
}
