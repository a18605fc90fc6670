/*
 * Actions the selector passes to its router's observeResults.
 */
package app.location2

import app.mvp.Action

sealed class SelectorAction : Action {

    object Dismiss : SelectorAction()

    object Continue : SelectorAction()
}
