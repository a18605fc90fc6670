/*
 * Narrows a Realm food query in place to rows whose foodType equals "Created".
 */
package app.food.data

import com.calnolix.calnolix.models.food.FoodEntity
import io.realm.RealmQuery

object CreatedFoodFilter: (RealmQuery<FoodEntity>)-> Unit{
    override fun invoke(query: RealmQuery<FoodEntity>){
       query.equalTo("foodType", "Created")
    }

}
