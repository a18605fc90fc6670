/*
 * Forwards toolbar button clicks to the fragment's presenter, passing the item captured at
 * construction rather than the clicked one; without a presenter nothing happens.
 */
package app.renravo

import app.mvp.ComponentModels
import app.toolbar.BaseToolbarView
import com.calnolix.calnolix.modules.renraVo.RenraVoFragment

class RenraVoToolbarListener(private val fragment: RenraVoFragment,
    private val baseToolbarStateSubscriber: ComponentModels.ConfigurableItem
) : BaseToolbarView.ToolbarListener {

    override fun onButtonClick(toolbar: ComponentModels.ConfigurableItem) {
        fragment.presenter?.setToolbar(baseToolbarStateSubscriber)
    }
}
