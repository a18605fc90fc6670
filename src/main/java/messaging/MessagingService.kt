package messaging

import android.content.Intent

/** A service that handles incoming message intents one at a time. */
interface MessagingService {
    /** One intent being handled; [finish] tells the service it is done. */
    interface IntentHandler {
        val intent: Intent
        fun finish()
    }
}
