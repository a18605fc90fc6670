/*
 * Declares one method taking a JSON body and an n3_2 response handler.
 */
package app.network

import com.onesignal.n3_2
import org.json.JSONObject

interface OutcomeRequestHandler {
    fun sendRequest(jsonObject: JSONObject, responseHandler: n3_2)
}
