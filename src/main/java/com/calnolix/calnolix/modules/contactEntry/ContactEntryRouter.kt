/*
 * Router for the contact entry screen that adds no behaviour beyond BaseRouter.
 */
package com.calnolix.calnolix.modules.contactEntry

import com.calnolix.calnolix.modules.base.router.BaseRouter
import app.contactentry.ContactEntryNavigableView
import app.router.BaseActivity

class ContactEntryRouter(activity: BaseActivity?) : BaseRouter(activity), ContactEntryNavigableView
