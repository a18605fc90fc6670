package app.dorratix

import app.mvp.ComponentModels

/** The current state of a switch and title for the switch. */
data class SwitchRow(val switch: ComponentModels.ToggleState, val titleText: CharSequence)
