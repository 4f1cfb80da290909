/*
 * A single test that prints results rather than asserting them. It parses a one-field JSON reply
 * into LogResponse, then builds NetworkCapabilities with Wi-Fi and VPN transports and prints the
 * names TaskWrapper gives them.
 */
package app;

import android.net.NetworkCapabilities;

import app.transport.model.LogResponse;
import app.util.TaskWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.StringReader;

/** The README's example: parses a transport server reply and names the transports of a network. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // The wait time arrives as a quoted JSON string, not a JSON number.
        String reply = "{\"nextRequestWaitMillis\":\"1500\"}";
        LogResponse response = LogResponse.parse(new BufferedReader(new StringReader(reply)));
        System.out.println("Wait before the next request: " + response.nextRequestWaitMillis + " ms");
        // NetworkCapabilities.Builder is a platform class, which is why the test runs under
        // Robolectric.
        NetworkCapabilities network = new NetworkCapabilities.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .build();
        // Prints the names derived for both transport types added above.
        System.out.println("Transports: " + TaskWrapper.transportNames(network));
    }
}
