/*
 * Lifecycle and tracking hooks that a presenter exposes to its hosting view.
 */
package app.mvp

import android.os.Bundle

interface BaseView {

    fun onCreate2(savedInstanceState: Bundle? = null)

    fun onResume()

    fun onPause()

    fun trackScreen()

    fun detachView()

    fun onSaveState(outState: Bundle?)
}
