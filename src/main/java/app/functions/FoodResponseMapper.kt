package app.functions

import app.foodlog.FoodLookupRepositoryImpl
import com.calnolix.codegen.models.Food
import com.calnolix.calnolix.models.food.FoodMapper
import com.calnolix.calnolix.models.food.FoodModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a fetched food into its model and keeps a copy in the repository's realm; a failed copy
 * does not fail the lookup. A food the mapper rejects fails with NoSuchElementException.
 */
class FoodResponseMapper(private val repository: FoodLookupRepositoryImpl) : Function<Food, SingleSource<FoodModel>> {
    override fun apply(food: Food): SingleSource<FoodModel> {
        val model = FoodMapper.mapFromJsonToModel(food) ?: return Single.error(NoSuchElementException("Food ${food.id} could not be read"))
        return repository.realm.saveModel(model).onErrorComplete().andThen(Single.just(model))
    }
}
