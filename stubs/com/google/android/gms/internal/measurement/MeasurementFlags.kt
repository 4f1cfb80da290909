// Stand-in for the measurement flag classes: a flag gives the value held for its name, else its default.
package com.google.android.gms.internal.measurement

import java.util.concurrent.ConcurrentHashMap

/** Flag factory. The slot is the flag's place in the flag table; a flag reads its value on each get. */
class d3_2 {
    fun f(slot: Int, def: Long, name: String) = Flag(name, def)

    fun h(slot: Int, name: String, def: String) = Flag(name, def)

    fun b(slot: Int, name: String, def: Boolean) = Flag(name, def)

    /** A flag; with a null name it only holds its value. */
    class Flag(private val name: String?, @JvmField val a: Any) {
        fun get(): Any = name?.let { overrides[it] } ?: a
    }

    companion object {
        @JvmField val a = d3_2()

        /** Values held for flag names. */
        @JvmField val overrides: MutableMap<String, Any> = ConcurrentHashMap()
    }
}

object p4 {
    @JvmField val a = d3_2()
}

/** Loads the flags before a read; nothing to load here. */
object b3_2 {
    @JvmField val b = d3_2.Flag(null, true)
}

object n4_2 {
    @JvmField val b = d3_2.Flag(null, true)
}

class i3_2

class m3_2

class b4_2

class p3

class h3_2 {
    @JvmField val a = d3_2.Flag(null, i3_2())

    companion object {
        @JvmField val b = h3_2()
    }
}

class l3_2 {
    @JvmField val a = d3_2.Flag(null, m3_2())

    companion object {
        @JvmField val b = l3_2()
    }
}

class a4_2 {
    @JvmField val a = d3_2.Flag(null, b4_2())

    companion object {
        @JvmField val b = a4_2()
    }
}

class o3_2 {
    @JvmField val a = d3_2.Flag(null, p3())

    companion object {
        @JvmField val b = o3_2()
    }
}

object k3_2 {
    @JvmField val a = d3_2.Flag("measurement.first_boolean_flag", false)
}

object n3_2 {
    @JvmField val a = d3_2.Flag("measurement.second_boolean_flag", false)
}

object c4_2 {
    @JvmField val a = d3_2.Flag("measurement.third_boolean_flag", false)
}

object q3_2 {
    @JvmField val a = d3_2.Flag("measurement.first_string_flag", "")
    @JvmField val c = d3_2.Flag("measurement.second_string_flag", "")
}
