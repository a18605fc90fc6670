package zenvodex

import app.keyboard.KeyboardObserver
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexFragment

/**
 * Meets KeyboardObserver.VisibilityListener for this fragment without reacting to changes.
 */
class ZenvoDexVisibilityListener(private val fragment: ZenvoDexFragment) : KeyboardObserver.VisibilityListener {
    override fun onVisibilityChanged(visible: Boolean) {
        // Visibility changes need no handling on this screen.
    }
}
