package pelnetec

import android.content.Context
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.pelneTec.state.PelneTecStateModel
import com.calnolix.calnolix.modules.pelneTec.state.PelneTecStateModel.FlashConfig
import app.mvp.ComponentModels
import app.mvp.ComponentModels.ButtonModel

/**
 * Meal Photo Mutations
 *
 * Applies each [PelneTecAction] to the live data of a [PelneTecStateModel].
 */
class PelneTecReducer(context: Context) {

    /**
     * [FlashIconMapper] maps a [FlashConfig] to the button model of its icon.
     */
    private val flashIcons = FlashIconMapper(context)

    fun reduce(state: PelneTecStateModel, action: PelneTecAction) {

        when (action) {

            // Init only reads the flash config; a null config is shown with the AUTO icon but
            // stays null in state.
            PelneTecAction.Init -> {

                // Load Latest Flash State
                val flash = state.flashConfig.value ?: FlashConfig.AUTO

                // Load Components
                val header = ComponentModels.TitledButtonPair(
                    title = flashIcons.context.getString(R.string.meal_photo_header_title_take_photo),
                    trailingButton = ButtonModel(icon = R.drawable.common_arrow_back_extended)
                )

                // Only the returned ButtonModel is used; the mapper itself is not called inside
                // run.
                val imagePickerButton = flashIcons.run {
                    ButtonModel(icon = R.drawable.common_icon_image_color)
                }

                val flashButton = flashIcons.flashIcon(flash)

                val captureButton = flashIcons.run {
                    ButtonModel(icon = R.drawable.common_icon_capture)
                }

                // Update State

                // Set Header
                state.header.value = header

                // Set Image Picker Button
                state.imagePickerButton.value = imagePickerButton

                // Set Flash Button
                state.flashButton.value = flashButton

                // Set Capture Button
                state.captureButton.value = captureButton

            }

            // A null config counts as AUTO, so the first toggle from an unset state yields ON.
            PelneTecAction.ToggleFlash -> {

                // Get Flash Config
                val current = state.flashConfig.value ?: FlashConfig.AUTO

                // Toggle it
                val next = when (current) {

                    FlashConfig.ON -> FlashConfig.OFF
                    FlashConfig.OFF -> FlashConfig.AUTO
                    FlashConfig.AUTO -> FlashConfig.ON

                }

                // Get Icon
                val icon = flashIcons.flashIcon(next)

                // Update State
                state.flashConfig.value = next
                // Config and icon are set in the same step, so the button always shows the config
                // just stored.
                state.flashButton.value = icon

            }

            // Writes the config back even when unchanged, so a null config becomes AUTO and the
            // button matches it.
            PelneTecAction.RefreshFlash -> {

                // Load Latest Flash State
                val flashConfig = state.flashConfig.value ?: FlashConfig.AUTO

                // Load Flash Button
                val flashButton = flashIcons.flashIcon(flashConfig)

                // Update State

                // Set Flash Button
                state.flashButton.value = flashButton

                // Set Flash Config
                state.flashConfig.value = flashConfig

            }

        }

    }

}
