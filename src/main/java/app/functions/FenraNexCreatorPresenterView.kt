/*
 * Receives loaded log sections with a default-sections flag, failures, and completion.
 */
package app.functions

import com.calnolix.calnolix.models.logSection.LogSectionModel

interface FenraNexCreatorPresenterView {
    fun showSections(sections: List<LogSectionModel>, hasDefaultSections: Boolean)
    fun showError(throwable: Throwable)
    fun onComplete()
}
