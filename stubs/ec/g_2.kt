// Stand-in for kotlin.Result as the plugins box it: a value, or a Failure holding the error.
package ec

class g_2(@JvmField val a: Any?) {
    class Failure(@JvmField val a: Throwable)
}
