/*
 * Drives the food detail reducer through loading a food, entering a quantity and choosing a
 * serving. It then reads the nutrition facts section that the reducer builds.
 */
package app.fooddetail

import app.nutrition.Nutrient
import app.reducer.ScreenReducers
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.serving.ServingModel
import com.calnolix.calnolix.modules.foodDetail.state.FoodDetailStateModel
import foodDetail.state.FoodDetailEvent
import foodDetail.state.FoodDetailRow
import foodDetail.state.NutritionFactsRow
import foodDetail.state.Section
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Food detail: a loaded food shows its serving's values scaled by the typed quantity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FoodDetailReducerTest {
    @Test fun quantityScalesNutritionFacts() {
        val reducers = ScreenReducers(RuntimeEnvironment.getApplication(), 15)
        val state = FoodDetailStateModel()
        // One default serving of 120 calories, so a quantity of 2 should make the facts read 240.
        val serving = ServingModel(calories = 120.0, protein = 4.0, isDefault = true, servingDescription = "1 cup")
        reducers.reduceFoodDetail(state, FoodDetailEvent.FoodLoaded(FoodModel(foodName = "Oats", servings = listOf(serving)), true))
        // The text "2" sent with the name row sets the quantity, which the last assertion checks
        // as 120 × 2 = 240.
        reducers.reduceFoodDetail(state, FoodDetailEvent.ItemTextChanged("2", FoodDetailRow.NameItem(foodDetail.state.NameRow("Oats"))))
        // The serving is chosen after the quantity is entered, so the facts are read with both in
        // place.
        reducers.reduceFoodDetail(state, FoodDetailEvent.ItemChanged(foodDetail.state.ServingItem.ServingRow(foodDetail.state.ServingCard(), serving)))
        // There must be exactly one nutrition facts section holding exactly one row; single()
        // throws otherwise.
        val facts = state.sections.value!!.filterIsInstance<Section.NUTRITION_FACTS>().single().items.single() as FoodDetailRow.NutritionFactsItem
        assertEquals("240", facts.viewModel.caloriesTitleText)
        assertEquals(240.0, serving.nutrients[Nutrient.CALORIES]!! * state.quantity.value!!, 0.0)
    }
}
