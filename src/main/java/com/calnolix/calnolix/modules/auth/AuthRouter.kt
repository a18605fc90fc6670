package com.calnolix.calnolix.modules.auth

import com.calnolix.calnolix.modules.base.router.BaseRouter
import app.router.BaseActivity2

/**
 * Passes null as the first BaseRouter argument; only the navigator is forwarded.
 */
class AuthRouter(
    navigator: BaseActivity2
) : BaseRouter(
    null,
    navigator
)
