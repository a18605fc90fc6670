// Stands in for Google Maps' LatLng (play-services-maps is not served).
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
