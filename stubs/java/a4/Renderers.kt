// Stands in for the Contentful rich-text renderer's Checker (c_2, b = check; NodeChecker) and Renderer (NodeRenderer) under renamed names; that renderer is not served.
package a4

import com.contentful.java.cda.rich.CDARichNode

fun interface c_2<in C> {
    fun b(context: C?, node: CDARichNode): Boolean
}

interface NodeChecker<in C> : c_2<C> {
    fun check(context: C?, node: CDARichNode): Boolean
    override fun b(context: C?, node: CDARichNode): Boolean = check(context, node)
}

interface NodeRenderer<in C> {
    fun render(context: C, node: CDARichNode): Any?
}
