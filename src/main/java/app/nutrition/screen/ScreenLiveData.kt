/*
 * Holds live data for a header, a loading flag and the sections, plus a mode that picks which of
 * the three each select function returns.
 */
package app.nutrition.screen

import androidx.lifecycle.MutableLiveData
import app.mvp.ComponentModels

class ScreenLiveData(
    val header       : MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val isLoading    : MutableLiveData<Boolean>          = MutableLiveData(),
    val sections     : MutableLiveData<List<ScreenSection>> = MutableLiveData(),
    // Decides which of the three live data each select function returns
    var mode : Int = 0
) {

    /**
     * Mode 2 gives isLoading, and mode 1 or any other value gives header.
     */
    fun selectPrimary   () = when (mode) {
        1 -> header
        2 -> isLoading
        else -> header
    }

    /**
     * Modes 0 and 2 give sections, and mode 1 or any other value gives isLoading.
     */
    fun selectSecondary () = when (mode) {
        0 -> sections
        1 -> isLoading
        2 -> sections
        else -> isLoading
    }

    /**
     * Mode 0 gives isLoading, mode 2 gives header, and any other value, such as 1, gives sections.
     */
    fun selectTertiary  () = when (mode) {
        0 -> isLoading
        2 -> header
        else -> sections
    }
}
