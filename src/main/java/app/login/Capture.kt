package app.login

/**
 * The Facebook Graph requests of the sign-in: the signed-in user's profile.
 */
object Capture {
    val defaults = Requests

    object Requests {
        val bundleByActivity = Profile
    }

    object Profile {
        fun fetchGraphData(accessToken: com.facebook.AccessToken, callback: com.facebook.GraphRequest.Callback) = com.facebook.GraphRequest.newMeRequest(accessToken, callback)
    }
}
