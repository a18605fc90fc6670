package app.search

import okhttp3.Request
import org.json.JSONObject
import yv.e_2

class RequestBodyRedactorCopy(private val request: Request) : () -> String {
    /**
     * This matches RequestBodyRedactor. HttpErrorMapper uses it for modes other than 0.
     */
    override fun invoke(): String = e_2().let {
        request.body()?.writeTo(it)
        val buffer = it.s()
        val json = JSONObject(buffer)

        if (json.optString("password") != null) {
            // The password is masked before the body goes into failureInfo.
            json.putOpt("password", "*******")
        } else {
            json.remove("password")
        }

        json.toString()
    }
}
