package app.functions

import app.contactentry.state.ContactScreenState
import app.mvp.BaseView
import app.mvp.ComponentModels
import logsection.LogSectionItem

/**
 * The row listener sends add-row clicks to onItemSelected and entry-row long presses to
 * onItemDeleted. No other row type triggers either call.
 */
interface FenraNexCreatorPresenter : BaseView {
    /**
     * @param model [ComponentModels.TextFieldModel]
     * @param text [String]
     * @param item [LogSectionItem]
     */
    fun onItemUpdated(model: ComponentModels.TextFieldModel, text: String?, item: LogSectionItem)

    /**
     * Called when an add-item row is clicked.
     * @param item [LogSectionItem]
     */
    fun onItemSelected(item: LogSectionItem)

    /**
     * Called when an entry row is long-pressed.
     * @param item [LogSectionItem]
     */
    fun onItemDeleted(item: LogSectionItem)

    /**
     * @param section [SectionRowView]
     */
    fun onSectionSelected(section: SectionRowView?)

    fun onSaveClicked()

    val rowAdapter: ContactScreenState
}
