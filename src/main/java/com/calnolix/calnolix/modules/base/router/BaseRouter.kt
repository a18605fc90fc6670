/*
 * Routes screen changes for an activity by reading the current NavController from LiveData exposed
 * by whichever host it was given, then pushing, popping or adding fragment destinations through
 * it. Launch results are resolved by id against the nav graph. An unknown fragment class is
 * registered at runtime before navigating with the shared fragment animations. Back and Close
 * results, like navigateToAuth, start AuthActivity with the pending tab and destination extras
 * copied over, then finish the current activity. After unregister drops the host references, pop,
 * navigateNext, navigateDirections and Launch navigation do nothing.
 */
package com.calnolix.calnolix.modules.base.router

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.navOptions
import app.mvp.Action
import app.mvp.NavigableView
import app.navigation.NavigationResult
import app.router.BaseActivity
import app.router.MessageActivity
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.auth.AuthActivity

abstract class BaseRouter(
    var navController: BaseActivity? = null,
    var navHostProvider: MessageActivity? = null
) : NavigableView {

    /**
     * Set once at construction, preferring navController; assigning navController or
     * navHostProvider later does not update it, and only unregister clears it.
     */
    var activity: AppCompatActivity? = navController?: navHostProvider

    // Pops back to the first tab root found in the graph: log, then store, then profile.
    fun popTabRoots(){
        navControllerData?.value?.apply {
            val logEntryText = graph.findNode(R.id.logFragment)
            val storeEntryText = graph.findNode(R.id.storeFragment)
            val profileEntryText = graph.findNode(R.id.profileFragment)

            // popBackStack with inclusive false keeps the tab root itself and removes everything
            // above it.
            if(logEntryText != null){
                popBackStack(R.id.logFragment, false)
            } else if(storeEntryText != null){
                popBackStack(R.id.storeFragment, false)
            } else if(profileEntryText != null){
                popBackStack(R.id.profileFragment, false)
            }
        }
    }


    fun navigateToAuth(){
        Intent(activity, AuthActivity::class.java).let {
            it.putExtra("accountType", "com.calnolix.calnolix.ACCOUNT")
            copyNavArgs(it)
            activity?.startActivity(it)
            // Finishing removes this activity from the task, so going back from the auth screen
            // does not return here.
            activity?.finish()
        }
    }

    // Carries the pending tab and navigation destination extras over to the new intent.
    fun copyNavArgs(intent: Intent) {
        activity?.intent?.extras?.run {
            // The safe casts drop any extra stored under these keys with a different type, so such
            // a value is not copied.
            val itemId = get("ARG_SELECTED_TAB_ITEM_ID") as? Int
            val destinationId = get("ARG_NAV_DESTINATION_ID") as? Int
            val destinationName = get("ARG_NAV_DESTINATION_NAME") as? String
            val args = get("ARG_NAV_DESTINATION_ARGS") as? Bundle
            if (itemId != null) {
                intent.putExtra("ARG_SELECTED_TAB_ITEM_ID", itemId)
            }

            if(destinationId != null){
                intent.putExtra("ARG_NAV_DESTINATION_ID", destinationId)
            }
            if (destinationName != null) {
                intent.putExtra("ARG_NAV_DESTINATION_NAME", destinationName)
            }
            if(args != null){
                intent.putExtra("ARG_NAV_DESTINATION_ARGS", args)
            }
        }
    }

    /**
     * Does nothing once activity is null.
     */
    override fun navigateNext() {
        activity?.onBackPressed()
    }

    /**
     * Re-read on every access, with navController's stateLiveData taking precedence over
     * navHostProvider's screenState. Callers use only its current value, so if no controller has
     * been posted yet the navigation is skipped.
     */
    val navControllerData: LiveData<NavController>?
        get() = navController?.stateLiveData ?: navHostProvider?.screenState

    override fun showItems(destination: Action){
        when(destination){
            NavigationResult.Back -> {
                navigateToAuth()
            }
            NavigationResult.Close -> {
                navigateToAuth()
            }
            is NavigationResult.Launch ->{
                // NavOptionsInit applies FragmentAnimConfig, so every Launch uses the same four
                // fragment animations.
                val anim: NavOptionsBuilder.() -> Unit = NavOptionsInit

                val navOptions = navOptions(anim)
                val popBackStack = navControllerData?.value
                // requestCode doubles as the destination id; findNode returns null when the graph
                // has no node with that id.
                val desNode = popBackStack?.graph?.findNode(destination.requestCode)
                // Without an activity there is no context or fragment manager to build a
                // destination from, so the launch is dropped.
                val context = activity?.baseContext ?: return
                val fgm = activity?.supportFragmentManager ?: return
                if(desNode == null) {
                    // Registers the destination on the fly when the graph doesn't know it yet.
                    val navigator = FragmentNavigator(context, fgm, R.id.navHostFragment)
                    val fragmentDestination = FragmentNavigator.Destination(navigator)
                    fragmentDestination.apply {
                        setClassName(destination.className)
                        id = destination.requestCode
                    }
                    // The node is added to the live graph, so a later Launch with the same
                    // requestCode finds it and skips this branch.
                    popBackStack?.graph?.addDestination(fragmentDestination)
                }
                popBackStack?.navigate(
                    destination.requestCode,
                    destination.extras,
                    navOptions
                )
            }
        }
    }

    /**
     * Any Throwable from navigate, such as an action not reachable from the current destination,
     * is printed and swallowed, so a failed navigation leaves the current screen unchanged.
     */
    fun navigateDirections(directions: NavDirections, state: NavOptions? = null) {
        try{
            val popBackStack = navControllerData?.value
            popBackStack?.navigate(
                directions.actionId,
                directions.arguments,
                state)
        } catch (e: Throwable){
            e.printStackTrace()
        }
    }
    override  fun pop(){
        // The Boolean result of popBackStack is ignored, so popping when nothing can be popped is
        // silent.
        navControllerData?.value?.popBackStack()
    }

    /**
     * Records each destination a router is asked to open, before it navigates.
     */
    fun logDestination(destination: Any?) {
        // The log tag is the runtime subclass name.
        android.util.Log.d(javaClass.simpleName, "navigate: $destination")
    }


    override fun unregister() {
        navController = null
        navHostProvider = null
        activity = null
    }
}
