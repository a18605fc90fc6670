/*
 * Holds the title, subtitle, button and visibility flag for an empty-state view.
 */
package app.ixsavio.chart

import app.mvp.ComponentModels

data class EmptyStateView(val titleText: CharSequence, val subtitleText: CharSequence, val button: ComponentModels.ButtonModel, val isVisible: Boolean)
