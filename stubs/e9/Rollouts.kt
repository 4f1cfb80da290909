// Stand-ins for Remote Config's rollout assignments: a set of entries (rollout id, parameter key and value, variant, template version).
package e9

class RolloutSet(@JvmField val rollouts: HashSet<RolloutEntry>)

abstract class RolloutEntry

class RolloutEntryImpl(
    @JvmField val rolloutId: String,
    @JvmField val parameterKey: String,
    @JvmField val parameterValue: String,
    @JvmField val variantId: String,
    @JvmField val templateVersion: Long,
) : RolloutEntry()
