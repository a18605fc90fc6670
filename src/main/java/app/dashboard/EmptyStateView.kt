package app.dashboard

import app.mvp.ComponentModels.ButtonModel

/**
 * Plain data holder, not an Android View; every field required.
 */
data class EmptyStateView(
    val titleText: CharSequence,
    val subtitleText: CharSequence,
    val button: ButtonModel
)
