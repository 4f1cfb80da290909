// Stand-in for the notifications plugin's permission-request listener.
package com.dexterous.flutterlocalnotifications

interface PermissionRequestListener {
    fun h()

    fun j(granted: Boolean)
}
