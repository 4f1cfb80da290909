// Stand-ins for androidx's action menu presenter and its overflow popup.
package widget

import android.view.View
import menu.MenuCallback
import menu.MenuModel

class MenuPresenter {
    @JvmField
    var menu: MenuModel? = null

    @JvmField
    var callback: MenuCallback? = null

    @JvmField
    var menuView: View? = null

    @JvmField
    var overflowPopup: OverflowPopup? = null

    @JvmField
    var pendingOpen: Any? = null
}

typealias ActionPresenter = MenuPresenter

interface PopupCallback

class OverflowPopup {
    @JvmField
    var anchor: View? = null

    private var showing = false

    fun isShowing(): Boolean = showing

    /**
     * This stub only sets showing; androidx actually shows the popup, placed by x and y.
     */
    fun showPopup(x: Int, y: Int, useOffsets: Boolean, showTitle: Boolean) {
        showing = true
    }
}
