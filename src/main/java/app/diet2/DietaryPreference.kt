/*
 * Models a diet choice as a closed set of labelled singletons plus CustomDiet for any other name.
 * Equality needs the same runtime class and the same label. So two CustomDiet("paleo") instances
 * are equal, but CustomDiet("paleo") never equals PaleoDiet, because their classes differ. Hashing
 * uses the label alone, which keeps equal values hashing alike.
 */
package app.diet2

import java.io.Serializable
import java.util.Objects

sealed class DietaryPreference(val label: String) : Serializable {
  object AnyDiet : DietaryPreference("everything")
  object VegetarianDiet : DietaryPreference("vegetarian")
  object VeganDiet : DietaryPreference("vegan")
  object PaleoDiet : DietaryPreference("paleo")
  object GlutenFreeDiet : DietaryPreference("gluten_free")
  object LowCarbDiet : DietaryPreference("low_carb")
  object KetoDiet : DietaryPreference("keto")
  class CustomDiet(name: String) : DietaryPreference(name)

  companion object {}

  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other?.javaClass != this.javaClass -> false
      other is DietaryPreference -> other.label == label
      else -> super.equals(other)
    }
  }

  override fun hashCode(): Int {
    return Objects.hash(label)
  }
}
