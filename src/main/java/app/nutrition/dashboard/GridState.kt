package app.nutrition.dashboard

import app.mvp.ComponentModels

sealed class GridState : ComponentModels.IdentifiedItems<ScreenNav> {

    data class MainGridState(override val items: List<ScreenNav>, val isRow: Boolean) : GridState()

    /**
     * Every MainGridState instance shares one id, its class name.
     */
    override val id: String
        get() = when(this){
            is MainGridState -> javaClass.name
        }
}
