/*
 * Walks a MacroProgress by position, from index 0 up to its size.
 */
package app.collection

class IndexedIterator(private val source: MacroProgress<Any>) : Iterator<Any> {

    var index = 0

    override fun hasNext() = index < source.size

    override fun next() = source[index++]
}
