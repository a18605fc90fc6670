package app.minovex.content

import a4.NodeChecker
import com.contentful.java.cda.rich.CDARichNode
import minovex.detail.CompositeCallbacks
import v3.RichTextContext

/** Matches the items of the list being rendered, so that they get their list marker. */
object CustomNodeChecker : NodeChecker<RichTextContext> {
    override fun check(context: RichTextContext?, node: CDARichNode): Boolean =
        CompositeCallbacks.INSTANCE_0.check(context, node)
}
