/*
 * Router for the card list screen, whose only destination is the singleton Dismiss action.
 */
package com.calnolix.calnolix.modules.cardList

import app.mvp.Action
import app.router.BaseActivity
import com.calnolix.calnolix.modules.base.router.BaseRouter

class CardListRouter(activity: BaseActivity?) : BaseRouter(activity) {

    sealed class Destination : Action {
        object Dismiss : Destination()
    }
}
