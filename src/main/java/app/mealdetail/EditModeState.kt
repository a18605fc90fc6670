/*
 * An action sheet item for edit mode that wraps one ActionSheetRow; its title is the Java class
 * name of the concrete state.
 */
package app.mealdetail

import app.mvp.ComponentModels

sealed class EditModeState : ComponentModels.SheetItem() {
    override val title: String get() = when (this) {
        is EditState -> javaClass.name
    }
    data class EditState(var state: ComponentModels.ActionSheetRow) : EditModeState() {
        override fun toString(): String = "EDIT(state=$state)"
    }
}
