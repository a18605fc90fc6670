package com.calnolix.calnolix.modules.root

import app.root.tabs.RootLifecycleBinder
import app.router.BaseActivity
import com.calnolix.calnolix.modules.base.router.BaseRouter

/**
 * Navigates within the selected tab's graph; Back and Close leave for the sign-in screen.
 */
class RootRouter(activity: BaseActivity?) : BaseRouter(activity), RootLifecycleBinder
