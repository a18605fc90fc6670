/*
 * Identified list of plan actions, whose id is the variant's class name, so every MAIN shares one
 * id.
 */
package app.nutrition.screen

import app.mvp.ComponentModels

sealed class ScreenContent : ComponentModels.IdentifiedItems<PlanAction> {
    override val id get() = when (this) {
        is MAIN -> javaClass.name
    }

    data class MAIN(override val items: List<PlanAction>) : ScreenContent()
}
