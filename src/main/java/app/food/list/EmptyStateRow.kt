/*
 * Immutable model for an empty-list row: texts, graphic and button.
 */
package app.food.list

import app.mvp.ComponentModels

data class EmptyStateRow(
    val titleText: CharSequence,
    val subtitleText: CharSequence,
    val graphic: Int,
    val button: ComponentModels.ButtonModel,
)
