/*
 * Defines a sealed bus event with one stateless instance, Placeholder, which carries no data.
 */
package app.ui.content

import app.core.base.BusEvent

sealed class PlaceholderContent : BusEvent() {
///////////////////////////////////////////////////////////////////////////
// Bus Events
///////////////////////////////////////////////////////////////////////////

    object Placeholder : PlaceholderContent()
}
