// Stands in for the Contentful rich-text renderer's Android context (the app context and the path of nodes being rendered) under renamed names.
package v3

import android.content.Context
import com.contentful.java.cda.rich.CDARichList
import com.contentful.java.cda.rich.CDARichNode

typealias a_2 = RichTextContext

class RichTextContext(val androidContext: Context) {
    val path = ArrayList<CDARichNode>()

    /** The innermost list being rendered, or null outside lists. */
    fun getList(): CDARichList? = path.lastOrNull { it is CDARichList } as CDARichList?

    /** How many lists enclose the node being rendered. */
    fun listDepth(): Int = path.count { it is CDARichList }

    fun <T> within(node: CDARichNode, block: () -> T): T {
        path.add(node)
        try { return block() } finally { path.removeAt(path.size - 1) }
    }
}
