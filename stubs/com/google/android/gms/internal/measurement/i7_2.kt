// Stand-in for the measurement proxy's tasks: kind 0 sets the user id (i7_2) or a user property, null clearing it (f7_2).
package com.google.android.gms.internal.measurement

import mb.Measurement

class i7_2(private val m: Measurement, private val id: String?, kind: Int) : Runnable {
    override fun run() {
        m.userId = id
    }
}

class f7_2(private val m: Measurement, private val name: String?, private val value: String?, kind: Int) : Runnable {
    override fun run() {
        if (value == null) m.userProperties.remove(name) else m.userProperties[name] = value
    }
}
