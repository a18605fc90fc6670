/*
 * Wraps a single ButtonModel as the content of a footer.
 */
package app.purchase.options

import app.mvp.ComponentModels.ButtonModel

data class Footer(val button: ButtonModel)
