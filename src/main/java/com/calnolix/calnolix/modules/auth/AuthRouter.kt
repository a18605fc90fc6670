package com.calnolix.calnolix.modules.auth

import com.calnolix.calnolix.modules.base.router.BaseRouter
import navigation.Navigator

/**
 * Passes null as the first BaseRouter argument; only the navigator is forwarded.
 */
class AuthRouter(
    navigator: Navigator
) : BaseRouter(
    null,
    navigator
)
