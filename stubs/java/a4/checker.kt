// Stands in for a rich-text renderer's node check under its renamed name: c_2 tells whether a node is handled.
package a4

import com.contentful.java.cda.rich.CDARichNode

fun interface c_2<T> {
    fun b(context: T, node: CDARichNode): Boolean
}
