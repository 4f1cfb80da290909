// Stand-in for androidx's menu callback told when the menu's mode changes.
package callbacks

import menu.MenuModel

interface MenuCallback {
    fun onModeChange(menu: MenuModel)
}
