package app.barcode

import androidx.lifecycle.MutableLiveData
import app.mvp.ComponentModels

/**
 * Provides assistance for managing and organizing various sections of a screen.
 * This class holds references to specific UI components and determines which
 * components should be active based on the layout mode.
 *
 * @constructor Creates an instance of ScreenLayout with default or specified initial values.
 * @param header A holder of the screen's title and buttons.
 * @param primary A holder of the value for primary components.
 * @param secondary A holder of the value for secondary components.
 * @param tertiary A holder of the value for tertiary components.
 * @param footer A holder of footer-related data.
 */
class ScreenLayout(
    val header: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val primary: MutableLiveData<Any> = MutableLiveData(),
    val secondary: MutableLiveData<Any> = MutableLiveData(),
    val tertiary: MutableLiveData<Any> = MutableLiveData(),
    val footer: MutableLiveData<Any> = MutableLiveData(),
    private var layoutMode: Int = 0
) {
    /**
     * Returns the model associated with the header portion of the layout.
     *
     * @return Either the tertiary or primary holder, depending on the layout mode.
     */
    fun headerFor(): MutableLiveData<*> = when (layoutMode) {
        // Mode 0 swaps the roles: tertiary heads the screen and primary fills the body.
        0 -> tertiary
        // Every mode other than 0, including negative values, uses primary as the header and
        // tertiary as the body.
        1 -> primary
        else -> primary
    }

    /**
     * Retrieves the body model for the screen, depending on the current layout mode.
     *
     * @return A `MutableLiveData` instance corresponding to the primary or tertiary body element,
     *         based on the layout mode.
     */
    fun getBody(): MutableLiveData<*> = when (layoutMode) {
        0 -> primary
        else -> tertiary
    }

    /**
     * Returns the footer component for the current layout configuration.
     *
     * @return The `footer` holder, whatever the layout mode.
     */
    fun footerFor(): MutableLiveData<*> = when (layoutMode) {
        // Both branches return the same holder, so the footer never depends on layoutMode.
        0 -> footer
        else -> footer
    }
}
