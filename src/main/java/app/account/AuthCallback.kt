/*
 * Delivers an account operation's outcome: a result of type T, or an error.
 */
package app.account

interface AuthCallback<T> {
    fun onResult(result: T)
    fun onError(error: Throwable)
}
