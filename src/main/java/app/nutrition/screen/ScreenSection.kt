/*
 * Section of screen actions that passes its items to SectionContent with null as the second
 * argument, and whose GRID variant uses its class name as id.
 */
package app.nutrition.screen

import app.mvp.ComponentModels

sealed class ScreenSection(items: List<ScreenAction>, s: String?) :
    ComponentModels.SectionContent<ScreenAction>(
        items,
        null
    ) {
    override val id get() = when (this) {
        is GRID -> javaClass.name
    }

    data class GRID(override var items : List<ScreenAction>) : ScreenSection(items, null)
}
