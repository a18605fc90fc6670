/*
 * Groups eight small stream mapping steps into one Function class, with the step chosen by kind.
 * The companion object has one ready instance for each kind from 0 to 7, so callers pass a named
 * instance such as ModelMapper.promptMapper. Each branch casts its input to the type that step
 * expects, and any other type throws ClassCastException. Kinds 3 to 5 convert database entities to
 * models, kinds 2 and 6 wrap possibly-null values in ValueHolder, and kind 7 is an error handler.
 */
package app.search2

import app.api.ValueHolder
import app.tracking.TrackingEvent
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.mealEntry.MealEntryEntity
import com.calnolix.calnolix.models.mealEntry.MealEntryMapper
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolMapper
import com.calnolix.calnolix.models.prompt.PromptEntity
import com.calnolix.calnolix.models.prompt.PromptMapper
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartMapper
import io.reactivex.rxjava3.functions.Function

class ModelMapper(private val kind: Int) : Function<Any, Any> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(obj: Any): Any {
    when (this.kind) {
      0 -> {
        // Returns a new sorted list, ordered by ProductDistributionDateComparator.
        return (obj as List<Any>).sortedWith(ProductDistributionDateComparator())
      }
      1 -> {
        // Copies any collection, such as a set, into a List.
        return (obj as Collection<*>).toList()
      }
      2 -> {
        // The location may be null, and RxJava does not allow null stream items, so it is wrapped
        // in a ValueHolder.
        return (obj as LocationModel?).let { location -> ValueHolder(location) }
      }
      3 -> {
        // Entities that the mapper maps to null are left out.
        return (obj as List<MealEntryEntity>)
          .mapNotNull { mealEntryEntity -> MealEntryMapper.mapFromEntityToModel(mealEntryEntity) }
      }
      4 -> {
        // A prompt is kept only if its screens list is not null and contains
        // TrackingEvent.LogEvent; a null screens list removes it.
        return (obj as List<PromptEntity>)
          .mapNotNull { promptEntity -> PromptMapper.mapFromEntityToModel(promptEntity) }
          .filter { promptModel ->
            promptModel.screens?.contains(TrackingEvent.LogEvent) == true
          }
      }
      5 -> {
        return (obj as List<NutritionProtocolEntity>).mapNotNull { nutritionProtocolEntity ->
          NutritionProtocolMapper.mapFromEntityToModel(
            nutritionProtocolEntity
          )
        }
      }
      6 -> {
        // The entity inside the holder may be null; it is passed to the mapper as it is, and the
        // result is wrapped again.
        return (obj as ValueHolder<*>)
          .value
          .let { entity -> ShoppingCartMapper.mapFromEntityToModel(entity as ShoppingCartEntity?) }
          .let { model -> ValueHolder(model) }
      }
      else -> {
        // The cast only checks that the input is a Throwable. Any error then becomes false, so
        // this works as an error fallback.
        obj as Throwable
        return false
      }
    }
  }

  companion object {
    @JvmField val menuSorter = ModelMapper(0)
    @JvmField val collectionToList = ModelMapper(1)
    @JvmField val locationWrapper = ModelMapper(2)
    @JvmField val mealEntryMapper = ModelMapper(3)

    @JvmField val promptMapper = ModelMapper(4)

    @JvmField val protocolMapper = ModelMapper(5)
    @JvmField val shoppingCartWrapper = ModelMapper(6)
    @JvmField val falseOnError = ModelMapper(7)
  }
}
