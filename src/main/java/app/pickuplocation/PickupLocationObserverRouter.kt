/*
 * One observer type feeds three streams of the pickup location selector, and kind picks which one.
 * Kind 0 rebuilds the pager pages and scrolls to the first focused location. Kind 1 redraws the
 * map markers and fits the camera to the focused locations. Other kinds hand a header model to the
 * fragment. The state is shared through fields on the fragment: pageChannels, sectionItems,
 * markers and locations. Other listeners read these, and the page change listener indexes
 * sectionItems by pager position.
 */
package app.pickuplocation

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.mvp.ComponentModels
import app.pickup2.Pager
import app.pickup2.SelectorItem
import app.screen.ScreenUtils
import app.util.indexOfFirstOrNull
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import pickup.location.PickupLocationMarkerView
import pickup.location2.PickupLocationView
import com.xwray.groupie.GroupAdapter

/**
 * Kind decides the payload: 0 expects a Pager, 1 a list of SelectorItem, anything else a
 * HeaderModel. A value of another type fails the cast.
 */
internal class PickupLocationObserverRouter(private val fragment: PickupLocationSelectorFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(v: Any?) {
        when (kind) {
            0 -> {
                val value = v as Pager
                val pages = ArrayList<PickupLocationView>()
                for (item in value.items) {
                    // Context is the same on every pass, so with a detached fragment every item is
                    // skipped and the pager receives an empty page list.
                    val context = fragment.context ?: continue
                    // Each page keeps its own channel across updates, keyed by the item id
                    val channel = fragment.pageChannels[item.pickupId()] ?: GroupAdapter()
                    fragment.pageChannels[item.pickupId()] = channel
                    pages.add(PickupLocationView(item, channel, context, PickupLocationItemListener(fragment)))
                }
                // sectionItems gets the full item list in pager order, because the page change
                // listener looks up the focused item by pager position.
                fragment.sectionItems = value.items
                fragment.pagerAdapter?.items = pages
                fragment.pagerAdapter?.notifyDataSetChanged()
                // The first item whose state reports isFocused gives the page to show; for
                // example, states unfocused, focused, focused give index 1. With none focused the
                // result is null and the pager stays where it is.
                val focusedIndex = value.items.map { it.state }.indexOfFirstOrNull(LocationItemIdGetter)
                if (focusedIndex != null) {
                    // Scrolling only when the index differs avoids a redundant animated scroll on
                    // updates that leave the focus unchanged.
                    if ((fragment.findCachedViewById(R.id.pager) as ViewPager).currentItem != focusedIndex) {
                        (fragment.findCachedViewById(R.id.pager) as ViewPager).setCurrentItem(focusedIndex, true)
                    }
                }
            }
            1 -> {
                // The cast checks only that the value is a List; its element types are not checked
                // at runtime.
                val value = v as List<SelectorItem>
                fragment.locations = value
                val context = fragment.context
                if (context != null) {
                    // Only selected locations are framed by the camera
                    val boundsBuilder = LatLngBounds.Builder()
                    // Only focused locations feed the camera bounds, but every location below
                    // still gets a marker.
                    val focusedPositions = value.filter { it.getState().isFocused }.map { it.getLatLng() }
                    for (position in focusedPositions) {
                        boundsBuilder.include(position)
                    }
                    val markers = ArrayList<Marker>()
                    for (location in value) {
                        val markerView = PickupLocationMarkerView(location, context)
                        val activity = fragment.requireActivity()
                        // Focused markers are drawn at 25 dp and the others at 15 dp; the
                        // generated icon is scaled, without filtering, to a square of that size.
                        val size = if (markerView.state.isFocused) ScreenUtils.dpToPx(25.0f) else ScreenUtils.dpToPx(15.0f)
                        val iconGenerator = IconGenerator(activity)
                        iconGenerator.setContentView(markerView)
                        iconGenerator.setBackground(null)
                        val bitmap = Bitmap.createScaledBitmap(iconGenerator.makeIcon(), size, size, false)
                        val icon = BitmapDescriptorFactory.fromBitmap(bitmap)
                        // A marker is matched to its location by a tag holding the location id. A
                        // match only gets its icon replaced, and a new marker is tagged so that
                        // the next update finds it.
                        var marker = fragment.markers.firstOrNull { it.tag == location.getId() }
                        if (marker != null) {
                            marker.setIcon(icon)
                        } else {
                            marker = fragment.googleMap?.addMarker(MarkerOptions().position(location.getLatLng()).icon(icon))
                            marker?.tag = location.getId()
                        }
                        if (marker != null) {
                            markers.add(marker)
                        }
                    }
                    // Markers whose location is no longer in the list are removed from the map
                    // before the list is replaced.
                    for (oldMarker in fragment.markers) {
                        if (oldMarker !in markers) {
                            oldMarker.remove()
                        }
                    }
                    fragment.markers = markers
                    // LatLngBounds.Builder.build throws when no point was included, so the camera
                    // only moves when at least one location is focused; 15 is the padding in
                    // pixels.
                    if (focusedPositions.isNotEmpty()) {
                        val update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 15)
                        fragment.googleMap?.moveCamera(update)
                    }
                }
            }
            else -> {
                // Any other kind carries the header's button pair, which the fragment applies
                // directly.
                val value = v as ComponentModels.TitledButtonPair
                fragment.applyHeaderState(value)
            }
        }
    }
}
