/*
 * Builds a BaseRouter for the auth module from the given navigator activity, with null as its
 * first argument.
 */
package com.calnolix.calnolix.modules.auth

import com.calnolix.calnolix.modules.base.router.BaseRouter
import app.router.MessageActivity

class AuthRouter(
    navigator: MessageActivity
) : BaseRouter(
    null,
    navigator
)
