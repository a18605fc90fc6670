package controller

import settings.CallbackHandler

/** A controller whose pending callbacks run through its [dispatcher]. */
interface ViewController {
    val dispatcher: Dispatcher

    fun interface Dispatcher {
        fun dispatch(handler: CallbackHandler)
    }
}
