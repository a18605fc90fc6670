package app.search

import okhttp3.Request
import org.json.JSONObject
import yv.e_2

class RequestBodyRedactor(private val request: Request) : () -> String {
    override fun invoke() = e_2().let {
        // With no body the buffer stays empty, and parsing it as JSON throws.
        request.body()?.writeTo(it)
        val buffer = it.s()
        val json = JSONObject(buffer)

        if (json.optString("password") != null) {
            // The password is masked so the body copied into failureInfo does not carry it.
            json.putOpt("password", "*******")
        } else {
            json.remove("password")
        }

        json.toString()
    }
}
