/*
 * Passes the possibly null activity to BaseRouter and implements BelroVexRouterContract, adding no
 * members of its own.
 */
package com.calnolix.calnolix.modules.belroVex

import com.calnolix.calnolix.modules.base.router.BaseRouter

import app.router.BaseActivity

import app.belrovex.mvp.BelroVexRouterContract

class BelroVexRouter(
    activity: BaseActivity?
) : BaseRouter(activity),
             BelroVexRouterContract
