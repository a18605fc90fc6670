// Stands in for Play services' Status, ApiException and ResolvableApiException (not served);
// e() is the renamed hasResolution.
package com.google.android.gms.common.api

import android.app.PendingIntent

class Status @JvmOverloads constructor(val statusCode: Int, val statusMessage: String? = null, val resolution: PendingIntent? = null) {
    fun e(): Boolean = resolution != null
}

open class ApiException(val status: Status) : Exception("${status.statusCode}: ${status.statusMessage ?: ""}")

class ResolvableApiException(status: Status) : ApiException(status)
