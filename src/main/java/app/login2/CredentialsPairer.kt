package app.login2

import ut.c_2

/**
 * Order matters: LoginInteractorMapper case 4 destructures the result as (email, password).
 */
object CredentialsPairer : c_2<String, String, Pair<String, String>> {
    override fun a(validEmail: String, validPassword: String): Pair<String, String> {
            return Pair (validEmail, validPassword)
        }
}
