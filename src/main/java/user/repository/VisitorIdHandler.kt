/*
 * On success, publishes the visitor ID wrapped in a ValueHolder to PendingValues before completing
 * the Single with it.
 */
package user.repository

import events.PendingValues
import app.api.ValueHolder
import io.reactivex.rxjava3.core.SingleEmitter

internal class VisitorIdHandler(private val emitter: SingleEmitter<String>) : Function1<String, Unit> {
  override fun invoke(visitorId: String) {
    PendingValues.pendingValues.onNext(ValueHolder(visitorId))
    emitter.onSuccess(visitorId)
  }
}
