// Stand-in for the webview plugin's instance manager and reply callback under their second names.
package bc

abstract class InstanceManager {
    abstract fun containsInstance(instance: Any?): Boolean
}

class r_2(kind: Int) : app.dispatch2.r_2(kind)
