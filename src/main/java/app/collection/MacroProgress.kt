package app.collection

/** The indexed values that IndexedIterator walks through. */
typealias MacroProgress<T> = List<T>
