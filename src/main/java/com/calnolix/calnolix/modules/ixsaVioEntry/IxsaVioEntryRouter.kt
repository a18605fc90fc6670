/*
 * Routes navigation from the entry screen through BaseRouter and implements OnDestroyListener,
 * adding no members of its own.
 */
package com.calnolix.calnolix.modules.ixsaVioEntry

import com.calnolix.calnolix.modules.base.router.BaseRouter
import app.router.BaseActivity
import app.tellelia.OnDestroyListener

class IxsaVioEntryRouter(activity: BaseActivity?) : BaseRouter(activity), OnDestroyListener
