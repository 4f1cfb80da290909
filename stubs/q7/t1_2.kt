// Stand-in for Crashlytics helpers: A records a fatal error in the Crashlytics core; g is a null check.
package q7

object t1_2 {
    fun A(error: Throwable?) {
        if (error != null) j7.c_2.a().a.fatals.add(error)
    }

    @JvmStatic
    fun g(value: Any?): Any = value ?: throw NullPointerException()
}
