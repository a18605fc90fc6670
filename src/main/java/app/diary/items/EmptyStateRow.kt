/*
 * Empty-state content with non-null title and subtitle texts and a button model.
 */
package app.diary.items

import app.mvp.ComponentModels.ButtonModel

data class EmptyStateRow(val titleText: CharSequence,
                         val subtitleText: CharSequence,
                         val button: ButtonModel)
