/*
 * Drops its BaseActivity reference on unregister, so the router stops holding the activity from
 * then on.
 */
package com.calnolix.calnolix.modules.blogDetail

import com.calnolix.calnolix.modules.base.router.BaseRouter
import app.router.BaseActivity
import blogDetail.ViewLifecycleObserver

class BlogDetailRouter(activity: BaseActivity?) :
    BaseRouter(activity), ViewLifecycleObserver {

    override fun unregister() {
        activity = null
    }
}
