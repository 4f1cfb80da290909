// Stand-in for androidx webkit's boundary reflection helper.
package boundary

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object BoundaryProxies {
    // A proxy of the interface whose calls go to the handler; null gives null.
    fun castTo(type: Class<*>, handler: InvocationHandler?): Any? =
        if (handler == null) null else Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler)
}
