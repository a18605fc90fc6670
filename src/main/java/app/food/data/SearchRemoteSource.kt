/*
 * Runs product, food and meal searches through generated API clients, with products from OrderApi
 * and foods and meals from SearchApi. Each response Single first passes through the imported HTTP
 * error mapping and is then converted to app models. So conversion only runs on responses that got
 * past the error mapping.
 */
package app.food.data

import app.tellelia.ResponseMapper
import app.injection.ApiInjectable
import app.location2.SelectorResultMapper
import app.search.mapHttpErrorsObservable as applyHttpErrorMapping
import app.log.nav.MealMappingFunction
import app.search.resultAs
import com.calnolix.codegen.apis.OrderApi
import com.calnolix.codegen.apis.SearchApi
import com.calnolix.codegen.models.MealSearchPayload
import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import com.calnolix.calnolix.models.product.ProductModel
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.core.Single

class SearchRemoteSource : ApiInjectable(), SearchDataSource {
    /**
     * Must be assigned before any search call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var searchApi: SearchApi
    internal lateinit var orderApi: OrderApi
    override fun searchProducts(query: String): Single<List<ProductModel>>{
        return orderApi.getOrderedMenuItems(query)
            .applyHttpErrorMapping()
            .map(MealMappingFunction.PRODUCT_MODELS.resultAs())
    }
    override fun searchFoods(query: String): Single<List<FoodSearchResultModel>>{
        // SingleFlatMap is used instead of map, so this converter returns a further single source
        // whose value becomes the result.
        return SingleFlatMap(searchApi.getFoodSearchResults(query)
                .applyHttpErrorMapping(),
                ResponseMapper.FOOD_SEARCH_RESULTS.resultAs())

    }
    override fun searchMeals(query: String): Single<List<MealSearchResultModel>>{
        return SingleMap(searchApi.getMealSearchResults(MealSearchPayload(400, query, listOf()))
            .applyHttpErrorMapping(),
            SelectorResultMapper.mealSearchResultListMapper.resultAs())


    }
}
