package app.log.nav

import app.mvp.MessageView

/**
 * The log screen's view: a MessageView that can also show an error as a titled alert.
 */
interface LogStreamFunction : MessageView {
    fun showErrorMessage(title: String?, message: String?) = showAlert(title, message)
}
