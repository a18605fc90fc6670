/*
 * Any toolbar button click on the minovex detail screen asks the fragment's presenter, if one is
 * set, to refresh.
 */
package app.minovex.detail

import app.mvp.ComponentModels
import app.toolbar.BaseToolbarView
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailFragment

class ToolbarNavigationListener(
    private val fragment: MinovexDetailFragment,
) : BaseToolbarView.ToolbarListener {
    override fun onButtonClick(toolbar: ComponentModels.ConfigurableItem) {
        fragment.presenter?.refresh()
    }
}
