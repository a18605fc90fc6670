/*
 * Bridges an auth callback to a Completable: any Boolean result, true or false, completes it, and
 * errors pass through.
 */
package app.auth

import app.account.AuthCallback
import io.reactivex.rxjava3.core.CompletableEmitter

class LoginCompletionObserver constructor(private val emitter: CompletableEmitter) : AuthCallback<Boolean> {
    override fun onResult(result: Boolean) {
        emitter.onComplete() }
    override fun onError(error: Throwable) { emitter.onError(error) }

}
