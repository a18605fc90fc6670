/*
 * Router for the promo code entry screen; its navigation comes entirely from BaseRouter.
 */
package com.calnolix.calnolix.modules.promoCodeEntry

import com.calnolix.calnolix.modules.base.router.BaseRouter
import app.promocode.PromoCodeEntryRouterContract
import app.router.BaseActivity

class PromoCodeEntryRouter(activity: BaseActivity?) : BaseRouter(activity), PromoCodeEntryRouterContract
