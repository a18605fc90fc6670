package app.analytics.appevents

import org.json.JSONObject
import java.io.Serializable

/**
 * One app event as sent to the ads platform: its JSON body, and whether the app logged it
 * implicitly rather than on the user's action.
 */
class AppEvent(val jsonObject: JSONObject, val isImplicit: Boolean) : Serializable {
    val eventName: String
        get() = jsonObject.optString("_eventName")

    fun isValid(): Boolean = eventName.isNotEmpty()

    override fun toString(): String = "\"$eventName\", implicit: $isImplicit, json: $jsonObject"
}
