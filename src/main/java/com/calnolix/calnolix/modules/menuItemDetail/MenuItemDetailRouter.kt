package com.calnolix.calnolix.modules.menuItemDetail

import menuitemdetail.MenuItemDetailRouter2
import com.calnolix.calnolix.modules.base.router.BaseRouter
import app.router.BaseActivity

/**
 * Declares no members of its own, so BaseRouter must provide everything MenuItemDetailRouter2
 * requires.
 */
internal class MenuItemDetailRouter(activity: BaseActivity?) : BaseRouter(activity),
    MenuItemDetailRouter2
