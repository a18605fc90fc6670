package app.pickuplocation

import androidx.viewpager.widget.ViewPager
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** A tapped place marker turns the pager to that place's page; the user's own marker does nothing. */
class PickupMarkerClickListener(private val fragment: PickupLocationSelectorFragment) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        val index = fragment.sectionItems.indexOfFirst { it.pickupId() == marker.tag }
        if (index < 0) return false
        (fragment.findCachedViewById(R.id.pager) as ViewPager?)?.setCurrentItem(index, true)
        return true
    }
}
