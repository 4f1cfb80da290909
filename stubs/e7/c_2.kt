// Stand-in for Firebase's AnalyticsConnector: logs events into the measurement proxy.
package e7

import android.os.Bundle

interface b_2

class c_2(@JvmField val m: mb.Measurement) : b_2 {
    /**
     * Records every event; Firebase's connector drops events with an invalid origin or name.
     */
    fun a(origin: String?, name: String?, params: Bundle?) {
        m.events.add(Triple(origin, name, params))
    }
}
