/*
 * Defines the kinds of section in a diary log list, each a data class passing its items, title and
 * subtitle to the shared section base. The id and icon getters branch on the kind, so a new kind
 * needs an arm in both when expressions. Only MEAL carries a model, which supplies its own id and
 * icon.
 */
package app.diary.items

import androidx.annotation.DrawableRes
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.logSection.icon

sealed class LogSectionItem(
    items: List<LogListItem>,
    title: String?,
    subtitle: String?
) : ComponentModels.SectionContent<LogListItem>(
    items = items,
    title = title,
    subtitle = subtitle
) {

    /**
     * Every kind but MEAL returns its class name, so two sections of the same kind share an id.
     * MEAL falls back to the class name only when model.logSectionId is null.
     */
    override val id: String
        get() = when (this) {
            is EMPTY_STATE,
            is COURSE,
            is PROMPT,
            is EXERCISE,
            is EXTRAS -> this::class.java.name

            is MEAL -> model.logSectionId ?: this::class.java.name
        }

    /**
     * A null result means no icon, as for EMPTY_STATE, COURSE and PROMPT.
     */
    @get:DrawableRes
    val icon: Int?
        get() = when (this) {
            is EMPTY_STATE,
            is COURSE,
            is PROMPT -> null

            is EXERCISE -> R.drawable.common_icon_shoe_color
            is MEAL -> model.icon

            is EXTRAS -> R.drawable.common_icon_crown_color
        }

    data class COURSE(
        override var items: List<LogListItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ) : LogSectionItem(items, title, subtitle)

    data class PROMPT(
        override var items: List<LogListItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ) : LogSectionItem(items, title, subtitle)

    /**
     * Unlike the other kinds, MEAL has no defaults, so items, model, title and subtitle must all
     * be supplied.
     */
    data class MEAL(
        override var items: List<LogListItem>,
        val model: LogSectionModel,
        override var title: String?,
        override var subtitle: String?
    ) : LogSectionItem(items, title, subtitle)

    data class EXTRAS(
        override var items: List<LogListItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ) : LogSectionItem(items, title, subtitle)

    data class EXERCISE(
        override var items: List<LogListItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ) : LogSectionItem(items, title, subtitle)

    data class EMPTY_STATE(
        override var items: List<LogListItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ) : LogSectionItem(items, title, subtitle)

}
