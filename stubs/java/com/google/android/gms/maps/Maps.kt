// Stands in for Google Maps' map fragment, map, camera and UI settings (play-services-maps is not served): the map
// keeps its markers, camera bounds and padding in memory and draws no tiles.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

/** A blank map view; the map is handed to callers once the view exists. */
open class SupportMapFragment : Fragment() {
    private val map = GoogleMap()
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pending.toList().forEach { it.onMapReady(map) }
        pending.clear()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        if (view != null) callback.onMapReady(map) else pending += callback
    }
}

class CameraUpdate internal constructor(val bounds: LatLngBounds?, val target: LatLng?, val padding: Int)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds, bounds.center, padding)

    @JvmStatic
    fun newLatLng(target: LatLng) = CameraUpdate(null, target, 0)
}

class UiSettings {
    var isMapToolbarEnabled = true
    var isZoomControlsEnabled = false
}

class GoogleMap {
    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    val markers = mutableListOf<Marker>()
    val uiSettings = UiSettings()
    var isBuildingsEnabled = true
    var cameraTarget: LatLng? = null
        private set
    var padding = IntArray(4)
        private set
    private var markerClickListener: OnMarkerClickListener? = null

    fun addMarker(options: MarkerOptions): Marker? {
        val position = options.position ?: throw IllegalArgumentException("no position set")
        return Marker(this, position, options.icon).also { markers += it }
    }

    fun moveCamera(update: CameraUpdate) {
        cameraTarget = update.target
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    /** A tap on a marker, as the map view would report it. */
    fun clickMarker(marker: Marker): Boolean = markerClickListener?.onMarkerClick(marker) ?: false
}
