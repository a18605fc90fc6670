/*
 * Defines the screen's one action, a request to open upgrade with its entry point.
 */
package zenvodex

import app.mvp.Action
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum

sealed class ZenvoDexEvent : Action {
    class UpgradeRequestedEvent(val entryPoint: UpgradeEntryPointEnum) : ZenvoDexEvent()
}
