// Stands in for Google Maps' LatLng (Maps is not served): a latitude and longitude pair.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
