/*
 * Router bound to an activity; unregister nulls that reference so the router stops holding the
 * activity.
 */
package com.calnolix.calnolix.modules.pelneTec

import com.calnolix.calnolix.modules.base.router.BaseRouter

import app.router.BaseActivity
import app.pelnetec.RouterUnregisterable

class PelneTecRouter(activity: BaseActivity?): RouterUnregisterable, BaseRouter(activity) {
    override fun unregister() {
        this.activity = null
    }
}
