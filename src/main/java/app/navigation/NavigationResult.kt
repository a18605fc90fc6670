/*
 * Navigation outcomes delivered as actions: close, go back, or launch a named class with a request
 * code and optional extras.
 */
package app.navigation

import android.os.Bundle
import app.mvp.Action

sealed class NavigationResult : Action {

    object Close : NavigationResult()
    object Back : NavigationResult()
    class Launch(val requestCode: Int, val className: String, val extras: Bundle?) :
        NavigationResult()
}
