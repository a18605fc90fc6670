/*
 * Sealed set of the two navigation choices the find-store view model sends to its router.
 */
package findstore

import app.mvp.Action

sealed class FindStoreAction : Action {

    object ShopNowAction : FindStoreAction()

    object LookAroundAction : FindStoreAction()

}
