/*
 * Holds the pickup states and the current index, passing both to IndexedItems.
 */
package app.pickup2

import app.mvp.ComponentModels

data class Pager(override var items: List<PickupState>, override var index: Int) :
  ComponentModels.IndexedItems<PickupState>(items, index)
