package landing

import app.barcode.ScreenLayout
import app.landing.LandingPageFactory
import app.landing.LandingState
import app.mvp.ComponentModels
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R

/**
 * Applies a landing state: Idle fills the logo (primary), the feature pages (footer) and the log in
 * (tertiary) and sign up (secondary) buttons; Showing moves the pager's focus to the shown page.
 */
fun ScreenReducers.reduceLanding(state: ScreenLayout, action: LandingState) {
    val pages = LandingPageFactory(context)
    when (action) {
        LandingState.Idle -> {
            state.primary.value = R.drawable.landing_logo
            state.footer.value = pages.createPager(null)
            state.tertiary.value = ComponentModels.ButtonModel(context.getString(R.string.landing_button_login))
            state.secondary.value = ComponentModels.ButtonModel(context.getString(R.string.landing_button_sign_up))
        }
        is LandingState.Showing -> state.footer.value = pages.createPager(action.item)
    }
}
