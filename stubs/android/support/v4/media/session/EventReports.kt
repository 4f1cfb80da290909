// Stand-in for the ads SDK's helper that reports an event with its fields.
package android.support.v4.media.session

import android.util.Pair
import signals.EventReporter

object EventReports {
    fun report(reporter: EventReporter, event: String, vararg fields: Pair<*, *>) {
        reporter.events.add(event to fields.associate { it.first as String to it.second })
    }
}
