// Stand-in for Play services' Preconditions.checkNotEmpty.
package v5

object x_2 {
    fun f(value: String?, message: Any): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException(message.toString())
        return value
    }
}
