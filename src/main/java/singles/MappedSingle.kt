package singles

/** A single whose value is the source's value passed through a mapper. */
typealias MappedSingle<T, R> = io.reactivex.rxjava3.internal.operators.single.SingleMap<T, R>
