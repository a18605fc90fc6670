/*
 * Firebase messaging service whose override c only prints a fixed line to standard output and
 * whose d ignores the token.
 */
package com.calnolix.calnolix.common.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import ro.z_2

class NotificationService : FirebaseMessagingService() {

    override fun c(remoteMessage: z_2) {
        print("Received message")
    }

    override fun d(token: String) {
    }
}
