/*
 * Writes an OkHttp request body into a buffer and parses it as a JSON object. Returns the object's
 * text with any password value masked, for copying into error details.
 */
package app.search

import okhttp3.Request
import org.json.JSONObject
import okio.Buffer

class RequestBodyRedactorCopy(private val request: Request) : () -> String {
    override fun invoke(): String = Buffer().let {
        request.body?.writeTo(it)
        val buffer = it.readUtf8()
        val json = JSONObject(buffer)

        if (json.has("password")) {
            // The password is masked before the body goes into requestInfo.
            json.putOpt("password", "*******")
        } else {
            json.remove("password")
        }

        json.toString()
    }
}
