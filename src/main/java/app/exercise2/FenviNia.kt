/*
 * Picker state holding all exercise items plus the optional selected one.
 */
package app.exercise2

data class FenviNia(
    val items: List<FenviNiaItem>,
    val selectedItem: FenviNiaItem?
)
