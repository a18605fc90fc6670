/*
 * Loads created foods from Realm: a QueryBuilder for FoodEntity gets CreatedFoodFilter added
 * before findAll. The resulting Single is then mapped to a FoodModel list through
 * ResultMapper.FOOD_MODELS.
 */
package app.food.data

import app.injection.RealmInjectable
import app.location2.ResultMapper
import com.calnolix.calnolix.models.food.FoodEntity
import com.calnolix.calnolix.models.food.FoodModel
import io.reactivex.rxjava3.core.Single

class FoodLocalDataSource : RealmInjectable(), FoodLocalSource{
    override fun observeFoods(): Single<List<FoodModel>>{
       return com.calnolix.calnolix.realm.QueryBuilder<FoodEntity>(false, FoodEntity::class.java)
            .apply { addQuery(CreatedFoodFilter) }
           .findAll()
           .map(ResultMapper.FOOD_MODELS) as Single<List<FoodModel>>


    }

}
