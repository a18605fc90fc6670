/*
 * Describes a toolbar with a title, progress segment counts and a mutable item state.
 */
package app.lesson.detail

import app.mvp.ComponentModels

data class Toolbar(
    val titleText: String?,
    val totalProgressSegments: Int,
    val completedProgressSegments: Int,
    override var config: ComponentModels.ConfigurableItem.ItemState
) : ComponentModels.ConfigurableItem(titleText, config = config) {

    /**
     * Makes clone public, and the copy comes from the superclass.
     */
    public override fun clone(): Any = super.clone()
}
