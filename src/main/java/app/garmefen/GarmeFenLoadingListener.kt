package app.garmefen

import com.calnolix.calnolix.modules.garmeFen.GarmeFenFragment
import app.keyboard.KeyboardObserver

/**
 * Hides the toast presenter while the keyboard is open and shows it once closed; without one,
 * nothing happens.
 */
class GarmeFenLoadingListener(val fragment: GarmeFenFragment) : KeyboardObserver.VisibilityListener {

    override fun onVisibilityChanged(isOpen: Boolean) {
        when {
            (isOpen) -> fragment.toastPresenter?.hideToolbar()
            else -> fragment.toastPresenter?.showToolbar()
        }
    }
}
