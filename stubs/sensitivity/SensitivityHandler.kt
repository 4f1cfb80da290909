// Stand-in for Flutter's content-sensitivity handler that a plugin supplies.
package sensitivity

interface SensitivityHandler {
    fun getContentSensitivity(): Int

    fun setContentSensitivity(value: Int)
}
