// Stand-in for the notifications plugin's permission-request listener.
package com.dexterous.flutterlocalnotifications

interface f_2 {
    fun h()

    fun j(granted: Boolean)
}
