package app.account

/**
 * An access token and the extra values stored beside it (refresh token, expiry date ...).
 */
data class Credential(val accessToken: String, val extras: Map<String, String>? = null)
