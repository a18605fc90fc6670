// Stands in for the Facebook SDK's CallbackManagerImpl: no login can start, so a login reports an
// error at once and no activity result belongs to it.
package com.facebook.internal

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

class CallbackManagerImpl : CallbackManager {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    override fun logIn(activity: Activity, callback: FacebookCallback<LoginResult>) =
        callback.onError(FacebookException("Facebook sign-in is not available"))
}
