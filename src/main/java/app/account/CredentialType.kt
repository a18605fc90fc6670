package app.account

/**
 * Names a kind of credential and the extra keys stored with it.
 */
data class CredentialType(val type: String, val dataKeys: Set<String> = emptySet())
