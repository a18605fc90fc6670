/*
 * Groups MeasureState items under an optional title as either a weight or a height section of
 * ComponentModels.SectionContent.
 */
package app.mealplan.state

import app.mvp.ComponentModels

sealed class SectionState(
    items: List<MeasureState>,
    title: String?
) : ComponentModels.SectionContent<MeasureState>(items, title) {

    data class WEIGHT(override var items: List<MeasureState>, override var title: String?) : SectionState(items, title)
    data class HEIGHT(override var items: List<MeasureState>, override var title: String?) : SectionState(items, title)

    /**
     * The id is the runtime class name, so every WEIGHT section shares one id and every HEIGHT
     * section shares another.
     */
    override val id: String get() = when (this) {
        is WEIGHT -> this.javaClass.name
        is HEIGHT -> this.javaClass.name
    }
}
