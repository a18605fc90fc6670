package com.calnolix.calnolix.modules.addCard

import app.router.BaseActivity
import com.calnolix.calnolix.modules.base.router.BaseRouter

/** Leaves the add-card screen once the card is saved (navigateNext goes back). */
class AddCardRouter(activity: BaseActivity?) : BaseRouter(activity)
