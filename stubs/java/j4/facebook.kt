// Stands in for Facebook SDK classes under renamed names (the SDK is not served): a_2 AccessToken, i_2 LoginManager,
// j_2 FacebookCallback, n_2 GraphRequest, s_2 GraphResponse. Nothing reaches Facebook: a log-in is cancelled and a
// Graph request answers with an error.
package j4

import android.app.Activity
import com.facebook.FacebookException
import org.json.JSONObject

class a_2(val token: String, val userId: String) {
    companion object {
        /** The access token manager: b() is the current token. */
        @JvmField val o = Current()
    }

    class Current {
        var current: a_2? = null
        fun b(): a_2? = current
    }
}

interface j_2<T> {
    /** onSuccess */
    fun a(loginResult: T)
    /** onCancel */
    fun b()
    /** onError */
    fun c(exception: FacebookException)
}

interface i_2 {
    /** logIn */
    fun e(activity: Activity, callback: j_2<g5.m_2>)
}

/** A Graph response: a the JSON body, d the error. */
class s_2(@JvmField val a: JSONObject?, @JvmField val d: Error?) {
    class Error(@JvmField val b: FacebookException)
}

class n_2 {
    fun interface b_2 {
        fun a(response: s_2)
    }

    companion object {
        /** Requests the token owner's profile. */
        @JvmStatic
        fun meRequest(token: a_2, callback: b_2) =
            callback.a(s_2(null, s_2.Error(FacebookException("Facebook is not reachable"))))
    }
}
