/*
 * Wraps a skip button and records this class's fully qualified name.
 */
package app.nutrition.dashboard

import app.mvp.ComponentModels

data class Footer(
        val skipButton: ComponentModels.ButtonModel) {
        val className: String = javaClass.name
}
