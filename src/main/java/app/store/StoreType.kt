/*
 * Names the kinds of store, each tagged with a label. Equality needs the same runtime class and
 * label, and hashing uses the label, so the two singletons never equal each other.
 */
package app.store

import java.io.Serializable
import java.util.Objects

sealed class StoreType(val label: String) : Serializable {
  object StandardStoreType : StoreType("standard")
  object NoStoresAvailableType : StoreType("no_stores_available")

  companion object {}

  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other?.javaClass != this.javaClass -> false
      other is StoreType -> other.label == label
      else -> super.equals(other)
    }
  }

  override fun hashCode(): Int {
    return Objects.hash(label)
  }
}
