package com.calnolix.calnolix.modules.locationDetail

import app.locationdetail.LocationDetailNavigator
import app.router.BaseActivity
import com.calnolix.calnolix.modules.base.router.BaseRouter

/** Navigation of the location detail screen, on the host activity's graph. */
class LocationDetailRouter(activity: BaseActivity?) : BaseRouter(activity), LocationDetailNavigator
