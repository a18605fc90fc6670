// Stands in for the Facebook SDK's FetchedAppSettingsManager (queryAppSettings = the app's
// settings) and FetchedAppSettings: no settings are ever fetched here.
package com.facebook.internal

class FetchedAppSettings(val eventSettingsJson: String?, val supportsImplicitLogging: Boolean)

object FetchedAppSettingsManager {
    @JvmStatic
    fun queryAppSettings(applicationId: String?, forceRequery: Boolean): FetchedAppSettings? = null
}
