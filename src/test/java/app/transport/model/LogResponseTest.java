/*
 * Checks LogResponse parsing from a JSON reader, and the value semantics (equals, hashCode,
 * toString) of LogResponse, LogEvent and NetworkConnectionInfo. The parse helper wraps a string in
 * a BufferedReader. The event helper builds events that differ only in the last source-extension
 * byte.
 */
package app.transport.model;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogResponseTest {
    static LogResponse parse(String json) throws IOException {
        return LogResponse.parse(new BufferedReader(new StringReader(json)));
    }

    /**
     * Only the second byte of the source extension depends on b, so event(2) and event(3) differ
     * in a single array element.
     */
    static LogEvent event(int b) {
        return new LogEvent(1, 2, new ComplianceData("p"), 3, new byte[] {1, (byte) b}, "j", 4, new NetworkConnectionInfo(NetworkType.WIFI, MobileSubtype.LTE), new ExperimentIds(new byte[] {5}, null));
    }

    @Test
    public void parsesReply() throws IOException {
        // The unknown "x" field is skipped, and the wait time is accepted as a quoted string as
        // well as a number.
        LogResponse r = parse("{\"x\":[1],\"nextRequestWaitMillis\":\"1500\"}");
        assertEquals(new LogResponse(1500), r);
        assertEquals(r, parse("{\"nextRequestWaitMillis\":1500}"));
        assertEquals(new LogResponse(1500).hashCode(), r.hashCode());
        assertEquals("LogResponse{nextRequestWaitMillis=1500}", r.toString());
        assertEquals("Response is missing nextRequestWaitMillis field.", assertThrows(IOException.class, () -> parse("{}")).getMessage());
        // A quoted value that is not numeric fails with NumberFormatException rather than
        // IOException.
        assertThrows(NumberFormatException.class, () -> parse("{\"nextRequestWaitMillis\":\"abc\"}"));
    }

    @Test
    public void comparesValues() {
        assertEquals(event(2), event(2));
        assertEquals(event(2).hashCode(), event(2).hashCode());
        assertNotEquals(event(2), event(3));
        // toString prints the byte array's contents, not its identity.
        assertTrue(event(2).toString().contains("sourceExtension=[1, 2]"));
        NetworkConnectionInfo info = new NetworkConnectionInfo(NetworkType.MOBILE, null);
        assertEquals(info, new NetworkConnectionInfo(NetworkType.MOBILE, null));
        assertEquals(info.hashCode(), new NetworkConnectionInfo(NetworkType.MOBILE, null).hashCode());
        assertNotEquals(info, new NetworkConnectionInfo(NetworkType.MOBILE, MobileSubtype.LTE));
        assertEquals("NetworkConnectionInfo{networkType=MOBILE, mobileSubtype=null}", info.toString());
    }
}
