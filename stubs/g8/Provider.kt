// Stand-in for Firebase's Provider: hands out the held value, or null.
package g8

fun interface Provider {
    fun get(): Any?
}
