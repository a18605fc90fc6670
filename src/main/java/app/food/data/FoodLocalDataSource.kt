package app.food.data

import app.injection.RealmInjectable
import app.location2.ResultMapper
import com.calnolix.calnolix.models.food.FoodEntity
import com.calnolix.calnolix.models.food.FoodModel
import qt.y_2

class FoodLocalDataSource : RealmInjectable(), FoodLocalSource{
    override fun observeFoods(): y_2<List<FoodModel>>{
       // Only entities that pass CreatedFoodFilter are observed, and they are mapped with
       // ResultMapper.FOOD_MODELS.
       return com.calnolix.calnolix.realm.QueryBuilder<FoodEntity>(false, FoodEntity::class.java)
            .apply { addQuery(CreatedFoodFilter) }
           .findAll()
           .k(ResultMapper.FOOD_MODELS) as y_2<List<FoodModel>>


    }

}
