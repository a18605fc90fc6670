/*
 * Combines an email and a password, in that order, into one Pair for RxJava operators taking a
 * BiFunction.
 */
package app.login2

import io.reactivex.rxjava3.functions.BiFunction

object CredentialsPairer : BiFunction<String, String, Pair<String, String>> {
    override fun apply(validEmail: String, validPassword: String): Pair<String, String> {
            return Pair (validEmail, validPassword)
        }
}
