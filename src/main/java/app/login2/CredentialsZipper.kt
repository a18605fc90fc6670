package app.login2

import ut.c_2

/**
 * Same output as CredentialsPairer: Pair(email, password), email first.
 */
object CredentialsZipper : c_2<String, String, Pair<String, String>> {
    override fun a(validEmail: String, validPassword: String): Pair<String, String> {
            return Pair(validEmail, validPassword)
        }
}
