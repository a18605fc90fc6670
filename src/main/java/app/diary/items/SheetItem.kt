/*
 * Defines the fixed set of sheet variants, each passing an optional header and a list of
 * MealLogAction to ActionSheet. Some variants also carry a log section or a peeking flag.
 * detachView reports which variant an instance is.
 */
package app.diary.items

import app.mvp.ComponentModels.ActionItem
import app.mvp.ComponentModels.ActionSheet
import com.calnolix.calnolix.models.logSection.LogSectionModel

/**
 * Each data class has a copy() without arguments, which ActionSheet's own copy(...) would make
 * ambiguous.
 */
sealed class SheetItem(header: ActionItem?, sheetItems: List<MealLogAction>) :
    ActionSheet(header, sheetItems) {

    /**
     * Returns the JVM binary name of the concrete variant, so a MAIN instance gives a name ending
     * in SheetItem$MAIN.
     */
    fun detachView(): String {
        // The when lists all six subclasses, so it needs no else; adding a variant makes this fail
        // to compile until a branch is added.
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
        val sheetHeader: ActionItem?,
        val sheetItems: List<MealLogAction>,
        val targetLogSection: LogSectionModel,
    ) : SheetItem(sheetHeader, sheetItems) {
        /**
         * The named argument selects the generated copy, so the result equals this instance in
         * every property, targetLogSection included.
         */
        fun copy(): COPY_FROM = copy(sheetItems = sheetItems)
    }

    data class COPY_TO(
        val sheetHeader: ActionItem?,
        val sheetItems: List<MealLogAction>,
        val sourceLogSection: LogSectionModel,
    ) : SheetItem(sheetHeader, sheetItems) {
        fun copy(): COPY_TO = copy(sheetItems = sheetItems)
    }

    data class COPY_DAY(
        val sheetHeader: ActionItem?,
        val sheetItems: List<MealLogAction>,
    ) : SheetItem(sheetHeader, sheetItems) {
        fun copy(): COPY_DAY = copy(sheetItems = sheetItems)
    }

    data class LOG(
        val sheetHeader: ActionItem?,
        val sheetItems: List<MealLogAction>,
    ) : SheetItem(sheetHeader, sheetItems) {
        fun copy(): LOG = copy(sheetItems = sheetItems)
    }

    /**
     * isPeeking is carried only by this variant and is kept unchanged by copy().
     */
    data class MAIN(
        val sheetHeader: ActionItem?,
        val sheetItems: List<MealLogAction>,
        val isPeeking: Boolean,
    ) : SheetItem(sheetHeader, sheetItems) {
        fun copy(): MAIN = copy(sheetItems = sheetItems)
    }

    /**
     * The section comes first here, unlike the other variants, so positional constructor calls
     * must put it before the header.
     */
    data class SECTION(
        val section: LogSectionItem,
        val sheetHeader: ActionItem?,
        val sheetItems: List<MealLogAction>,
    ) : SheetItem(sheetHeader, sheetItems) {
        fun copy(): SECTION = copy(sheetItems = sheetItems)
    }
}
