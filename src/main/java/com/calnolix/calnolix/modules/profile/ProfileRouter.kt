/*
 * Turns each ProfileViewState into a navigation step. It can push a nav action, sometimes with
 * arguments taken from the state, or switch the root activity's tab. Every state is logged first,
 * and a state that matches no branch is only logged.
 */
package com.calnolix.calnolix.modules.profile

import androidx.navigation.ActionOnlyNavDirections
import app.router.BaseActivity
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.courseDetail.CourseDetailContracts
import com.calnolix.calnolix.modules.root.RootActivity
import app.profile.ActionProfileFragmentToBlogDetailFragment as ProfileToBlogDetailAction
import app.profile.ActionProfileFragmentToIxsaVioEntryFragment as ProfileToIxsaVioEntryAction
import app.profile.ActionProfileFragmentToCourseDetailFragment as ProfileToCourseDetailAction
import app.profile.ActionProfileFragmentToOrderDetailFragment as ProfileToOrderDetailAction
import app.profile.ProfileViewObserver
import app.profile.ProfileViewState

class ProfileRouter(activity: BaseActivity?) : BaseRouter(activity), ProfileViewObserver {

    override fun onProfileStateChanged(destination: ProfileViewState) {

        logDestination(destination)

        // Stateless values are compared with ==, while states that carry data are matched with is
        // and read through smart casts.
        if (destination == ProfileViewState.Refreshing) {
            navigateDirections(ProfileToIxsaVioEntryAction(null), null)
        } else if (destination == ProfileViewState.Idle) {
            val action = ActionOnlyNavDirections(R.id.action_profileFragment_to_ixsaVioFragment)
            navigateDirections(action, null)
        } else if (destination == ProfileViewState.Loading) {
            val action = ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsFragment)
            navigateDirections(action, null)
        } else if (destination == ProfileViewState.Empty) {
            (activity as? RootActivity)?.selectTab(R.id.store_nav_graph)
        } else if (destination is ProfileViewState.BlogSelected) {
            // A blog without a url returns early, so nothing is navigated.
            val url = destination.blog?.url ?: return
            val action = ProfileToBlogDetailAction(url)
            navigateDirections(action, null)
        } else if (destination is ProfileViewState.CourseSelected) {
            // The course id is wrapped in the Standard argument that the course detail screen
            // expects.
            val argument = CourseDetailContracts.Argument.Standard(
                courseId = destination.courseId
            )
            val action = ProfileToCourseDetailAction(argument)
            navigateDirections(action, null)
        } else if (destination is ProfileViewState.OrderSelected) {
            val action = ProfileToOrderDetailAction(
                salesOrder = destination.salesOrder
            )
            navigateDirections(action, null)
        }
    }
}
