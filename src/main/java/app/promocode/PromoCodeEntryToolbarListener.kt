/*
 * Forwards toolbar button clicks to the fragment's presenter as onToolbarCreated; when the
 * presenter is null, nothing happens.
 */
package app.promocode

import com.calnolix.calnolix.modules.promoCodeEntry.PromoCodeEntryFragment
import app.mvp.ComponentModels
import app.toolbar.BaseToolbarView

class PromoCodeEntryToolbarListener(val fragment: PromoCodeEntryFragment) :
    BaseToolbarView.ToolbarListener {
    override fun onButtonClick(toolbar: ComponentModels.ConfigurableItem) {
        fragment.presenter?.onToolbarCreated(toolbar)
    }
}
