/*
 * Same pairing as CredentialsPairer: the first element is the email and the second the password.
 */
package app.login2

import io.reactivex.rxjava3.functions.BiFunction

object CredentialsZipper : BiFunction<String, String, Pair<String, String>> {
    override fun apply(validEmail: String, validPassword: String): Pair<String, String> {
            return Pair(validEmail, validPassword)
        }
}
