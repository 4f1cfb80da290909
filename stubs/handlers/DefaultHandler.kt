// Stand-in for a method handler that answers every call with success(null).
package handlers

import messaging.Call
import messaging.CallHandler
import messaging.CallResult

class DefaultHandler(kind: Int) : CallHandler {
    override fun onMethodCall(call: Call, result: CallResult) {
        result.success(null)
    }
}
