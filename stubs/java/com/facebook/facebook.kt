// Stands in for the Facebook SDK's core types under their renamed names (j4): a_2 = AccessToken
// (o = its companion, b() = the current token, e = the token string), i_2 = CallbackManager (with
// e = log in through the login manager), j_2 = FacebookCallback (a = success, b = cancel,
// c = error), n_2 = GraphRequest, s_2 = GraphResponse (a = JSON object, d = error). Facebook is
// not available here: no token is ever current, a login reports an error and a graph request
// answers with an error.
package j4

import android.app.Activity
import android.content.Intent
import com.facebook.FacebookException
import org.json.JSONObject

class a_2(@JvmField val e: String) {
    class Provider {
        fun b(): a_2? = current
    }

    companion object {
        @JvmField val o = Provider()
        internal var current: a_2? = null
    }
}

interface j_2<T> {
    fun a(result: T)
    fun b()
    fun c(exception: FacebookException)
}

interface i_2 {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun e(activity: Activity, callback: j_2<g5.m_2>)
}

class FacebookRequestError(@JvmField val b: FacebookException)

class s_2(@JvmField val a: JSONObject?, @JvmField val d: FacebookRequestError?)

class n_2 private constructor(private val callback: b_2) {
    fun interface b_2 {
        fun a(response: s_2)
    }

    fun executeAsync() = callback.a(s_2(null, FacebookRequestError(FacebookException("Facebook is not available"))))

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: a_2, callback: b_2): n_2 = n_2(callback)
    }
}
