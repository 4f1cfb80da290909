// Stand-ins for the ads SDK's signal generator and its event reporter.
package signals

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class SignalGenerator {
    @JvmField
    val requestCount = AtomicInteger()

    @JvmField
    val initialized = AtomicBoolean()

    @JvmField
    val reporter = EventReporter()

    // WebView initialisations started so far.
    @JvmField
    var initCount = 0

    fun initializeWebView() {
        initCount++
    }
}

// Records each event with its fields.
class EventReporter {
    @JvmField
    val events = ArrayList<kotlin.Pair<String, Map<String, Any?>>>()
}
