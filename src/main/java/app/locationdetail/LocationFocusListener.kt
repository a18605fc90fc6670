/*
 * Forwards a view's focus changes to the fragment's presenter; while the presenter is null, the
 * change is dropped.
 */
package app.locationdetail

import android.view.View
import com.calnolix.calnolix.modules.locationDetail.LocationDetailFragment

class LocationFocusListener(private val fragment: LocationDetailFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        fragment.presenter?.onFocusChanged(hasFocus)
    }
}
