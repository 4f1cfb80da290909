// Stand-ins for androidx's menu builder, submenu builder and the presenter callback.
package menu

open class MenuModel {
    @JvmField
    var callback: callbacks.MenuCallback? = null

    @JvmField
    var closed = false

    open fun getRoot(): MenuModel = this

    /**
     * Only marks the menu closed; androidx's close also tells each presenter that the menu closed.
     */
    fun close(allMenusAreClosing: Boolean) {
        closed = true
    }
}

class SubMenuModel(@JvmField val parent: MenuModel, @JvmField val item: Any?) : MenuModel() {
    override fun getRoot(): MenuModel = parent.getRoot()
}

interface MenuCallback {
    fun isSelectable(menu: MenuModel): Boolean

    fun notifyChanged(menu: MenuModel, allMenusAreClosing: Boolean)
}
