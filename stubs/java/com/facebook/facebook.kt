// Stands in for the Facebook SDK's core types under their real names: AccessToken (token = the
// token string, getCurrentAccessToken() = the current token), CallbackManager (with logIn = log in
// through the login manager, which the SDK's CallbackManager leaves to its LoginManager),
// FacebookCallback, GraphRequest (its Callback takes the response), GraphResponse and
// FacebookRequestError. The SDK is not served here: no token is ever current, a login reports an
// error and a graph request answers with an error.
package com.facebook

import android.app.Activity
import android.content.Intent
import com.facebook.login.LoginResult
import org.json.JSONObject

class AccessToken(val token: String) {
    companion object {
        internal var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun logIn(activity: Activity, callback: FacebookCallback<LoginResult>)
}

class FacebookRequestError(val exception: FacebookException)

class GraphResponse(val jsonObject: JSONObject?, val error: FacebookRequestError?)

class GraphRequest private constructor(private val callback: Callback) {
    fun interface Callback {
        fun onCompleted(response: GraphResponse)
    }

    fun executeAsync() = callback.onCompleted(GraphResponse(null, FacebookRequestError(FacebookException("Facebook is not available"))))

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken, callback: Callback): GraphRequest = GraphRequest(callback)
    }
}
