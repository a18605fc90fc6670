/*
 * Hosts the auth screens inside a navigation host and exposes that host's NavController as the
 * screenState LiveData. onCreate inflates the layout, takes the fragment under navHostFragment,
 * resolves its NavController once and wraps it in a MutableLiveData. Up navigation then goes
 * through that same controller.
 */
package com.calnolix.calnolix.modules.auth

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.calnolix.calnolix.R
import app.router.MessageActivity

class AuthActivity : MessageActivity() {

    /**
     * Stays null until onCreate has run, so screenState and onSupportNavigateUp see null before
     * then.
     */
    private var navController: LiveData<NavController>? = null
    override val screenState: LiveData<NavController>?
        get() = navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_activity)

        // The !! throws if the layout holds no fragment under navHostFragment.
        val fragmentOutside = supportFragmentManager.findFragmentById(R.id.navHostFragment)!!

        // Walks up the fragment hierarchy to the nearest NavHostFragment, falling back to the fragment's own view
        // or the decor view of its dialog.
        fun fragmentOnePlusLevelsUp(fragmentOutside: Fragment): NavController {
            var fragment: Fragment? = fragmentOutside
            while (fragment != null) {
                if (fragment is NavHostFragment) {
                    return fragment.navController
                }
                // At each level the parent manager's primary navigation fragment is checked too,
                // so a NavHostFragment set as primary is found even when it is not in the parent
                // chain itself.
                val primaryNavFragment = fragment.parentFragmentManager.primaryNavigationFragment
                if (primaryNavFragment is NavHostFragment) {
                    return primaryNavFragment.navController
                }
                fragment = fragment.parentFragment
            }
            // Reached only when no level matched; the fragment's own view is tried before a
            // dialog's decor view.
            val view = fragmentOutside.view
            if (view != null) {
                return Navigation.findNavController(view)
            }
            val viewControllerDialog = (fragmentOutside as? DialogFragment)?.dialog?.window?.decorView
                ?: throw IllegalStateException("Fragment $fragmentOutside does not have a NavController set")
            return Navigation.findNavController(viewControllerDialog)
        }
        navController = MutableLiveData(fragmentOnePlusLevelsUp(fragmentOutside))
    }

    /**
     * Yields false when no controller is set or when navigateUp itself returns false.
     */
    override fun onSupportNavigateUp() = navController?.value?.navigateUp() ?: false
}
