/*
 * Runs the meal creator reducer on a new meal. It checks that the serving stepper moves the
 * recipe's yield by one serving and never below zero.
 */
package app.meltavo

import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.recipe.RecipeModel
import com.calnolix.calnolix.modules.garmeFen.state.GarmeFenStateModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Meal creator: the serving stepper changes the yield and never goes below zero. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GarmeFenReducerTest {
    @Test fun stepperChangesYield() {
        val reducer = GarmeFenReducer(RuntimeEnvironment.getApplication())
        val state = GarmeFenStateModel()
        val meal = MealModel(mealName = "Bowl", recipe = RecipeModel(servingYield = 0.0))
        reducer.reduce(state, GarmeFenAction.ConfigureMeal(meal, GarmeFenStateModel.Config.CREATING_MEAL))
        val section = state.sections.value!!.single() as Section.IngredientSection
        // Starting from a yield of 0.0, a decrement tap must leave the yield at 0.0 rather than
        // -1.0.
        reducer.reduce(state, GarmeFenAction.ButtonTapped(section.decrementButton, section))
        assertEquals(0.0, state.meal.value!!.recipe!!.servingYield!!, 0.0)
        // One increment then gives 1.0, and the header's name field still holds the meal name set
        // by ConfigureMeal.
        reducer.reduce(state, GarmeFenAction.ButtonTapped(section.incrementButton, section))
        assertEquals(1.0, state.meal.value!!.recipe!!.servingYield!!, 0.0)
        assertEquals("Bowl", state.header.value!!.mealNameEditText!!.text)
    }
}
