// Stand-in for kotlin's listOf(vararg): the arguments as a list, in order.
package fc

object l_2 {
    fun c0(vararg e: Any?): List<Any?> = e.asList()
}
