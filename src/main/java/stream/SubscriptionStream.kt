package stream

import io.reactivex.rxjava3.subjects.PublishSubject

/** Signals each completed subscription purchase, so premium status is read again. */
object SubscriptionStream {
    val subscriptionPurchaseStream = PublishSubject.create<Unit>()
}
