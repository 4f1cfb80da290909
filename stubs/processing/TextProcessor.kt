// Stand-in for Flutter's ProcessText method handler that a plugin supplies.
package processing

import plugins.ReplyResult

interface TextProcessor {
    fun queryTextActions(): Map<String, String>

    fun processTextAction(id: String, text: String, readOnly: Boolean, result: ReplyResult)
}
