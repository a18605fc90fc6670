/*
 * Holds the image and the nullable title text for one user row.
 */
package app.dashboard

import app.mvp.ComponentModels

data class UserRow(
    val image: ComponentModels.ImageSource,
    val titleText: CharSequence?
)
