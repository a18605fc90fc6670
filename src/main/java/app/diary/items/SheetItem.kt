package app.diary.items

import app.mvp.ComponentModels.ActionItem
import app.mvp.ComponentModels.ActionSheet
import com.calnolix.calnolix.models.logSection.LogSectionModel

sealed class SheetItem(header: ActionItem?, sheetItems: List<MealLogAction>) :
    ActionSheet(header, sheetItems) {

    /**
     * The when is exhaustive over the sealed subtypes, so adding a subtype without a branch fails
     * to compile. Each branch returns the nested class's JVM name, such as
     * "app.diary.items.SheetItem$MAIN".
     */
    override fun detachView(): String {
        return when (this) {
            is MAIN -> javaClass.name
            is LOG -> javaClass.name
            is SECTION -> javaClass.name
            is COPY_FROM -> javaClass.name
            is COPY_TO -> javaClass.name
            is COPY_DAY -> javaClass.name
        }
    }

    data class COPY_FROM(
        override var header: ActionItem?,
        override var sheetItems: List<MealLogAction>,
        val targetLogSection: LogSectionModel,
    ) : SheetItem(header, sheetItems)

    data class COPY_TO(
        override var header: ActionItem?,
        override var sheetItems: List<MealLogAction>,
        val sourceLogSection: LogSectionModel,
    ) : SheetItem(header, sheetItems)

    data class COPY_DAY(
        override var header: ActionItem?,
        override var sheetItems: List<MealLogAction>,
    ) : SheetItem(header, sheetItems)

    data class LOG(
        override var header: ActionItem?,
        override var sheetItems: List<MealLogAction>,
    ) : SheetItem(header, sheetItems)

    /**
     * As a data class, two MAIN sheets that differ only in isPeeking are not equal.
     */
    data class MAIN(
        override var header: ActionItem?,
        override var sheetItems: List<MealLogAction>,
        val isPeeking: Boolean,
    ) : SheetItem(header, sheetItems)

    data class SECTION(
        val section: LogSectionItem,
        override var header: ActionItem?,
        override var sheetItems: List<MealLogAction>,
    ) : SheetItem(header, sheetItems)
}
