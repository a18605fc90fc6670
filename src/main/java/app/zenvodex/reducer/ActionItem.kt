/*
 * Labelled list actions, forming a closed set of quick add and create food.
 */
package app.zenvodex.reducer

import app.mvp.ComponentModels.LabeledItem

sealed class ActionItem(open var title: String?) : LabeledItem(title) {

    /**
     * Runtime class name, which is distinct for each subclass.
     */
    val className: String
        get() = javaClass.name

    data class QuickAddAction(override var title: String?): ActionItem(title)

    data class CreateFoodAction(override var title: String?): ActionItem(title)

}
