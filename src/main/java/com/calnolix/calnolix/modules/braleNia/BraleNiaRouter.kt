/*
 * Turns a user's choice on the BraleNia screen into navigation. resolveNavOptions reads the
 * current nav graph to choose the back-stack options for forward moves, and onSelect dispatches on
 * each BraleNiaAction. When the host is RootActivity, most actions navigate inside the existing
 * nav graph. From any other host they relaunch RootActivity in a cleared task, passing tab and
 * destination extras, and then finish the current activity. The COURSE_TASK config changes both
 * the back-stack target and how Close and Cancel behave.
 */
package com.calnolix.calnolix.modules.braleNia

import android.content.Intent
import androidx.appcompat.widget.q_2
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioFragment
import com.calnolix.calnolix.modules.courseDetail.CourseDetailContracts
import com.calnolix.calnolix.modules.courseDetail.CourseDetailFragment
import com.calnolix.calnolix.modules.dorraTix.DorraTixFragment
import com.calnolix.calnolix.modules.root.RootActivity
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import app.coursedetail.CourseDetailFragmentArgs
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import app.router.BaseActivity
import app.router.MessageActivity
import app.bralenia.ActionBraleNiaToCourseDetail
import app.bralenia.ActionBraleNiaToUpgrade
import app.bralenia.BraleNiaAction
import app.bralenia.BraleNiaSelectionView

class BraleNiaRouter(
    activity: BaseActivity?,
    fragment: MessageActivity?,
    val config: BraleNiaStateModel.Config
) : BaseRouter(activity, fragment), BraleNiaSelectionView {
    // Pops the back stack to the screen the weekly update was opened from.
    fun resolveNavOptions(): NavOptions? {
        // Each lookup is null when the graph has no node with that id, or when navControllerData,
        // its value or its graph is null; these nulls pick the branch below.
        val dorraTix = navControllerData?.value?.graph?.findNode(R.id.logFragment)
        val courseDetail = navControllerData?.value?.graph?.findNode(R.id.storeFragment)
        val profileNode = navControllerData?.value?.graph?.findNode(R.id.profileFragment)

        // Branches are tested in order, so COURSE_TASK wins over any found node, and logFragment
        // beats storeFragment, which beats profileFragment. For example, with another config and a
        // graph holding both store and profile nodes, the result pops to storeFragment. If nothing
        // matches, null is returned.
        return when {
            config == BraleNiaStateModel.Config.COURSE_TASK -> {
                // Each branch hands q_2.s a lambda whose popUpTo uses inclusive false, so the
                // target destination itself stays on the back stack.
                q_2.s { builder ->
                    builder.popUpTo(R.id.minovexDetailFragment) { inclusive = false }
                }
            }
            dorraTix != null -> {
                q_2.s { builder ->
                    builder.popUpTo(R.id.logFragment) { inclusive = false }
                }
            }
            courseDetail != null -> {
                q_2.s { builder ->
                    builder.popUpTo(R.id.storeFragment) { inclusive = false }
                }
            }
            profileNode != null -> {
                q_2.s { builder ->
                    builder.popUpTo(R.id.profileFragment) { inclusive = false }
                }
            }
            else -> null
        }
    }

    /**
     * Finish, Close, Cancel, Edit and OpenCourse split on whether the host is RootActivity.
     * ShowSaved and Unauthorized navigate in-graph with no host check.
     */
    override fun onSelect(destination: BraleNiaAction) {
        // showItems runs for every action before any navigation, whichever branch follows.
        showItems(destination)
        when (destination) {
            is BraleNiaAction.Finish -> {
                // The in-graph path reuses the current activity's navigation and applies
                // resolveNavOptions to trim the back stack.
                if ((activity is RootActivity)) {
                    navigateDirections(ActionOnlyNavDirections(R.id.action_braleNiaFragment_to_dorraTixFragment), resolveNavOptions())
                } else {
                    // NEW_TASK combined with CLEAR_TASK replaces the whole task with a fresh
                    // RootActivity. The extras name the tab, plus the destination by id and class
                    // name. copyNavArgs runs after these extras are set and before startActivity,
                    // and finish follows the start.
                    val intent = Intent(activity, RootActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.log_nav_graph)
                    intent.putExtra("ARG_NAV_DESTINATION_ID", R.id.dorraTixFragment)
                    intent.putExtra("ARG_NAV_DESTINATION_NAME", DorraTixFragment::class.java.name)
                    copyNavArgs(intent)
                    activity?.startActivity(intent)
                    activity?.finish()
                }
            }
            is BraleNiaAction.Close -> {
                // Under COURSE_TASK, Close only calls navigateNext, whatever the host is; it never
                // switches tabs or relaunches.
                if (config == BraleNiaStateModel.Config.COURSE_TASK) {
                    navigateNext()
                } else {
                    if ((activity is RootActivity)) {
                        // navigateNext runs first, then popTabRoots, and only then is the store
                        // tab selected.
                        navigateNext()
                        popTabRoots()
                        (activity as? RootActivity)?.selectTab(R.id.store_nav_graph)
                    } else {
                        val intent = Intent(activity, RootActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        // This relaunch names only the tab, with no destination id or class name.
                        intent.putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.store_nav_graph)
                        copyNavArgs(intent)
                        activity?.startActivity(intent)
                        activity?.finish()
                    }
                }
            }
            is BraleNiaAction.Cancel -> {
                // Cancel follows the same logic as Close, except that the tab it selects or
                // relaunches into is log_nav_graph instead of store_nav_graph.
                if (config == BraleNiaStateModel.Config.COURSE_TASK) {
                    navigateNext()
                } else {
                    if ((activity is RootActivity)) {
                        navigateNext()
                        popTabRoots()
                        (activity as? RootActivity)?.selectTab(R.id.log_nav_graph)
                    } else {
                        val intent = Intent(activity, RootActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.log_nav_graph)
                        copyNavArgs(intent)
                        activity?.startActivity(intent)
                        activity?.finish()
                    }
                }
            }
            is BraleNiaAction.Edit -> {
                if ((activity is RootActivity)) {
                    // Edit targets ixsaVioFragment with the same resolveNavOptions back-stack
                    // handling that Finish uses.
                    navigateDirections(ActionOnlyNavDirections(R.id.action_braleNiaFragment_to_ixsaVioFragment), resolveNavOptions())
                } else {
                    val intent = Intent(activity, RootActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.log_nav_graph)
                    intent.putExtra("ARG_NAV_DESTINATION_ID", R.id.ixsaVioFragment)
                    intent.putExtra("ARG_NAV_DESTINATION_NAME", IxsaVioFragment::class.java.name)
                    copyNavArgs(intent)
                    activity?.startActivity(intent)
                    activity?.finish()
                }
            }
            is BraleNiaAction.ShowSaved -> {
                // The entry point is NutritionSurveyEntry only when the miteVoFragment lookup
                // is non-null, otherwise null.
                val showSuccess = navControllerData?.value?.graph?.findNode(R.id.miteVoFragment)
                val showSuccesResolved = when {
                    showSuccess != null -> UpgradeEntryPointEnum.NutritionSurveyEntry
                    else -> null
                }
                // The null second argument to navigateDirections means ShowSaved applies no
                // popUpTo, unlike Unauthorized, which passes resolveNavOptions.
                navigateDirections(ActionBraleNiaToUpgrade(null, showSuccesResolved), null)
            }
            is BraleNiaAction.Unauthorized -> {
                // Unauthorized always reports BraleNiaEntry and pops back with
                // resolveNavOptions.
                navigateDirections(ActionBraleNiaToUpgrade(null, UpgradeEntryPointEnum.BraleNiaEntry), resolveNavOptions())
            }
            is BraleNiaAction.OpenCourse -> {
                // courseId is read from the action and wrapped in
                // CourseDetailContracts.Argument.Standard on both paths.
                val courseUUID = (destination as BraleNiaAction.OpenCourse).courseId
                if((activity is RootActivity)) {
                    val argument = CourseDetailContracts.Argument.Standard(courseUUID)
                    // In-graph, the argument travels inside the ActionBraleNiaToCourseDetail
                    // directions object.
                    navigateDirections(
                            ActionBraleNiaToCourseDetail(argument),
                        resolveNavOptions()
                    )
                }
                else {
                    val argument = CourseDetailContracts.Argument.Standard(courseUUID)
                    // On relaunch, the same argument is converted to a Bundle through
                    // CourseDetailFragmentArgs so that it can ride in the Intent as
                    // ARG_NAV_DESTINATION_ARGS, alongside the destination id and class name.
                    val navDestinationArgs = CourseDetailFragmentArgs(argument).toBundle()
                    val intent = Intent(activity, RootActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // As with Finish and Edit, the relaunch opens on log_nav_graph, so the course
                    // detail screen opens under the log tab.
                    intent.putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.log_nav_graph)
                    intent.putExtra("ARG_NAV_DESTINATION_ID", R.id.courseDetailFragment)
                    intent.putExtra("ARG_NAV_DESTINATION_NAME", CourseDetailFragment::class.java.name)
                    intent.putExtra("ARG_NAV_DESTINATION_ARGS", navDestinationArgs)
                    copyNavArgs(intent)
                    activity?.startActivity(intent)
                    activity?.finish()
                }
            }
        }
    }
}
