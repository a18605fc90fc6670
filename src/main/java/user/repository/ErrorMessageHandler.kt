/*
 * Fails the given Single emitter with a Throwable whose message is the received error text.
 */
package user.repository

import io.reactivex.rxjava3.core.SingleEmitter

internal class ErrorMessageHandler(private val emitter: SingleEmitter<String>) : Function1<String, Unit> {
  override fun invoke(errorMessage: String) {
    val throwable = Throwable(errorMessage)
    emitter.onError(throwable)
  }
}
