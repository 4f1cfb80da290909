// Stand-ins for the ads SDK's runtime with its error reporter, and a timing session that records timings.
package adsclient

class AdsRuntime {
    @JvmField
    val errorReporter = ErrorReporter()

    companion object {
        @JvmField
        val instance = AdsRuntime()
    }
}

class ErrorReporter {
    @JvmField
    val reports = ArrayList<kotlin.Pair<String, Throwable>>()

    fun report(where: String, error: Throwable) {
        reports.add(where to error)
    }
}

class TimingSession {
    @JvmField
    val tracker = TimingTracker()
}

// Each report is recorded as (code, elapsed millis, detail); a timeout has no detail.
class TimingTracker {
    @JvmField
    val reports = ArrayList<List<Any?>>()

    fun reportTimeout(code: Int, elapsed: Long) {
        reports.add(listOf(code, elapsed, null))
    }

    fun reportResult(code: Int, elapsed: Long, error: Any?, response: Any?, detail: String?) {
        reports.add(listOf(code, elapsed, detail))
    }
}
