package stream

/** Signals each completed subscription purchase, so premium status is read again. */
object SubscriptionStream {
    val subscriptionPurchaseStream = pu.b_2<Unit>()
}
