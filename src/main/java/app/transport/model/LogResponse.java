/*
 * Reads the nextRequestWaitMillis value from a JSON response object and wraps it in a value class
 * whose equality and hash depend only on that number.
 */
package app.transport.model;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    /**
     * Scans the top-level object's names in order and skips the values of other names. It returns
     * as soon as it finds nextRequestWaitMillis, so later fields are never read. Both "5000" and
     * 5000 give 5000, and a non-numeric string throws NumberFormatException. A missing field
     * throws IOException. The finally block closes the JsonReader on every path, which also closes
     * the given reader.
     */
    public static LogResponse parse(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    long nextLong;
                    if (jsonReader.peek() == JsonToken.STRING) {
                        nextLong = Long.parseLong(jsonReader.nextString());
                    } else {
                        nextLong = jsonReader.nextLong();
                    }
                    return new LogResponse(nextLong);
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof LogResponse) && this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis) {
            return true;
        }
        return false;
    }

    /**
     * Folds the long's two halves together and XORs the result with 1000003, so a wait of 0 hashes
     * to 1000003.
     */
    @Override
    public int hashCode() {
        long waitMillis = this.nextRequestWaitMillis;
        return ((int) (waitMillis ^ (waitMillis >>> 32))) ^ 1000003;
    }

    @Override
    public String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
