package notifications

import android.content.Intent

/** Handles one incoming message intent. */
fun interface IntentProcessor {
    fun process(intent: Intent)
}
