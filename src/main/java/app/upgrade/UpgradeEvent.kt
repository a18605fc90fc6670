/*
 * Two fixed outcomes, Dismissed or Completed, that the upgrade flow dispatches as Actions.
 */
package app.upgrade

import app.mvp.Action

sealed class UpgradeEvent : Action {
    object Dismissed : UpgradeEvent()
    object Completed : UpgradeEvent()
}
