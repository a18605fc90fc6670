// Stands in for the Facebook SDK's LoginResult.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
