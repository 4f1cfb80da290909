// Stand-in for Crashlytics' user metadata: session id, metadata store a, user id g, rollout state and workers.
package n

import java.util.concurrent.atomic.AtomicMarkableReference

open class Dependencies(@JvmField val sessionId: String?, @JvmField val a: p7.MetaDataStore, @JvmField val workers: o7.Workers) {
    @JvmField val g = AtomicMarkableReference<String?>(null, false)
    @JvmField var rolloutsState = com.google.android.gms.internal.ads.RolloutAssignmentList()
}

class g2_2(sessionId: String?, a: p7.MetaDataStore, workers: o7.Workers) : Dependencies(sessionId, a, workers)
