/*
 * Screen contract that exposes the current state model and hooks to render options, rows, section
 * buttons and results, navigate with fragment args, and confirm or go back.
 */
package app.velvilio

import app.mvp.BaseView
import app.options.ActionButton
import app.options.ListItem
import app.options.OptionSection
import com.calnolix.calnolix.modules.velviLio.state.VelviLioStateModel

interface VelviLioScreen : BaseView {

    val state: VelviLioStateModel

    fun showOption(data: OptionSection)

    fun showRow(data: ListItem)

    fun showSection(data: ActionButton)

    fun showResult(result: VelviLioRouter)

    fun navigateTo(args: VelviLioFragmentArgs)

    fun onConfirm()

    fun onBack()
}
