// Stands in for the rich-text renderer's node checker under its renamed name.
package a4

import com.contentful.java.cda.rich.CDARichNode

fun interface c_2<C> {
    fun b(context: C, node: CDARichNode): Boolean
}
