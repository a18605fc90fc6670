/*
 * Resolves barcodes and food ids through the generated FoodApi, first passing each call through
 * mapHttpErrorsObservable.
 */
package app.foodlog

import app.exercise.ResultMapper
import app.functions.FoodResponseMapper
import app.injection.ApiInjectable
import app.search.mapHttpErrorsObservable
import com.calnolix.codegen.apis.FoodApi
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.realm.RealmStore
import io.reactivex.rxjava3.core.Single

class FoodLookupRepositoryImpl : ApiInjectable(), FoodLookupRepository {

  lateinit var foodApi: FoodApi

  override fun lookupFoodIdByBarcode(barcode: String): Single<String> {
    // The mapped result is cast to String inside map, so a non-String value reaches subscribers as
    // a ClassCastException error.
    return foodApi.getFoodIdFromBarcode(barcode).mapHttpErrorsObservable().flatMap(ResultMapper.barcodeToResult).map { it as String }
  }

  override fun getFood(foodId: String): Single<FoodModel> {
    return foodApi.getFood(foodId).mapHttpErrorsObservable().flatMap(FoodResponseMapper(this))
  }

  @JvmField val realm = RealmStore()
}
