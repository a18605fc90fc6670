// Stands in for Firebase Cloud Messaging's FirebaseMessaging (not served): there is no push service here, so the renamed blocking token call (a) fails as the library does without one.
package com.google.firebase.messaging

import java.io.IOException

class FirebaseMessaging {
    fun a(): String = throw IOException("SERVICE_NOT_AVAILABLE")
}
