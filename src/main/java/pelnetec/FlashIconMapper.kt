/*
 * Turns a flash setting into a button model showing its icon, which the reducer uses to build the
 * flash button on init, toggle and refresh.
 */
package pelnetec

import android.content.Context
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.pelneTec.state.PelneTecStateModel.FlashConfig
import app.mvp.ComponentModels.ButtonModel

/**
 * Mapping of a FlashConfig to its corresponding UI icon
 */
class FlashIconMapper(val context: Context) {
    fun flashIcon(config: FlashConfig): ButtonModel {

        // This `when` has no `else`, so any new FlashConfig value needs its own icon branch here.
        val icon = when (config) {
            FlashConfig.ON -> R.drawable.common_icon_flash_on_color
            FlashConfig.OFF -> R.drawable.common_icon_flash_off_color
            FlashConfig.AUTO -> R.drawable.common_icon_flash_auto_color
        }

        return ButtonModel(icon = icon)
    }
}
