/*
 * Wraps one button model as the state held by the button kinds of field row.
 */
package login.form

import app.mvp.ComponentModels

data class ButtonRow(val button: ComponentModels.ButtonModel)
