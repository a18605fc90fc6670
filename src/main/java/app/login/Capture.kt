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
        fun fetchGraphData(accessToken: j4.a_2, callback: j4.n_2.b_2) = j4.n_2.newMeRequest(accessToken, callback)
    }
}
