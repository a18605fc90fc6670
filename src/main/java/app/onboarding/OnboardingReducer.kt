/*
 * Each NutritionState is mapped onto the shared ScreenLiveData fields, with strings taken from the
 * reducer's context. EmptyState sets the generic header and raises isLoading, while LoadedState
 * may personalise the header, fills sections and lowers isLoading.
 */
package app.onboarding

import app.mvp.ComponentModels
import app.nutrition.screen.NutritionState
import app.nutrition.screen.OptionCard
import app.nutrition.screen.PlanAction
import app.nutrition.screen.ScreenAction
import app.nutrition.screen.ScreenContent
import app.nutrition.screen.ScreenLiveData
import app.nutrition.screen.ScreenSection
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R

/**
 * Applies the onboarding state: while loading only the header shows; once loaded the three paths
 * (shop meals, track nutrition, get a plan) are offered as cards, greeting the user by name.
 */
fun ScreenReducers.reduce(state: ScreenLiveData, action: NutritionState) {
    when (action) {
        NutritionState.EmptyState -> {
            state.header.value = ComponentModels.TitledButtonPair(
                context.getString(R.string.onboarding_header_title),
                context.getString(R.string.onboarding_header_subtitle)
            )
            state.isLoading.value = true
        }
        is NutritionState.LoadedState -> {
            // If the user or the first name is null, the header from the empty state is left
            // unchanged, so the greeting stays generic.
            action.user?.firstName?.let {
                state.header.value = ComponentModels.TitledButtonPair(
                    context.getString(R.string.onboarding_header_title_name, it),
                    context.getString(R.string.onboarding_header_subtitle)
                )
            }
            val cards = listOf(
                PlanAction.SHOP(OptionCard(context.getString(R.string.onboarding_option_shop_meals), R.drawable.common_icon_grocery_color)),
                PlanAction.LOG(OptionCard(context.getString(R.string.onboarding_option_track_nutrition), R.drawable.common_icon_log_color)),
                PlanAction.CREATE_PLAN(OptionCard(context.getString(R.string.onboarding_option_get_plan), R.drawable.common_icon_chef_hat))
            )
            // The three cards sit in one grid section holding a single MAIN content block, in the
            // order shop, track, plan.
            state.sections.value = listOf(ScreenSection.GRID(listOf(ScreenAction.GRID(ScreenContent.MAIN(cards)))))
            // The loading flag drops only after the sections have been set.
            state.isLoading.value = false
        }
    }
}
