// Stand-in for Play services' Preconditions.checkNotEmpty.
package v5

object Preconditions {
    fun checkNotEmpty(value: String?, message: Any): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException(message.toString())
        return value
    }
}
