package singles

/** A single whose value is the source's value passed through a mapper. */
typealias MappedSingle<T, R> = eu.j_2<T, R>
