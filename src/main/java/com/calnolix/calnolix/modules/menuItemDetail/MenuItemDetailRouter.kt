package com.calnolix.calnolix.modules.menuItemDetail

import menuitemdetail.MenuItemDetailNavigator
import com.calnolix.calnolix.modules.base.router.BaseRouter
import app.router.BaseActivity

/**
 * Declares no members of its own, so BaseRouter must provide everything MenuItemDetailNavigator
 * requires.
 */
internal class MenuItemDetailRouter(activity: BaseActivity?) : BaseRouter(activity),
    MenuItemDetailNavigator
