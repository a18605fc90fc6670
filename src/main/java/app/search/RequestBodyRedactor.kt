package app.search

import okhttp3.Request
import org.json.JSONObject
import okio.Buffer

class RequestBodyRedactor(private val request: Request) : () -> String {
    override fun invoke() = Buffer().let {
        // With no body the buffer stays empty, and parsing it as JSON throws.
        request.body?.writeTo(it)
        val buffer = it.readUtf8()
        val json = JSONObject(buffer)

        if (json.has("password")) {
            // The password is masked so the body copied into requestInfo does not carry it.
            json.putOpt("password", "*******")
        } else {
            json.remove("password")
        }

        json.toString()
    }
}
