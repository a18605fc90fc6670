// Stands in for the Facebook SDK's FetchedAppSettingsManager (renamed b_2, f = the app's settings)
// and FetchedAppSettings: no settings are ever fetched here.
package com.facebook.internal

class FetchedAppSettings(val eventSettingsJson: String?, val supportsImplicitLogging: Boolean)

object b_2 {
    @JvmStatic
    fun f(applicationId: String?, forceRequery: Boolean): FetchedAppSettings? = null
}
