// Stands in for Google Maps' marker, bounds, bitmap descriptor and remote-call exception classes (play-services-maps is not served).
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import android.os.RemoteException

class RuntimeRemoteException(cause: RemoteException) : RuntimeException(cause)

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    val center: LatLng get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    fun contains(point: LatLng) = point.latitude in southwest.latitude..northeast.latitude &&
        point.longitude in southwest.longitude..northeast.longitude

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng) = apply { points += point }

        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
}

class Marker internal constructor(private val map: com.google.android.gms.maps.GoogleMap, var position: LatLng, icon: BitmapDescriptor?) {
    var tag: Any? = null
    var icon: BitmapDescriptor? = icon
        private set

    fun setIcon(descriptor: BitmapDescriptor?) {
        icon = descriptor
    }

    fun remove() {
        map.markers -= this
    }
}
