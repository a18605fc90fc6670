package app.collection

/** Values read by position, as [IndexedIterator] walks them. */
interface MacroProgress<T> {
    val size: Int

    operator fun get(index: Int): T
}
