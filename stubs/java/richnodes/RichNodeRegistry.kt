// Stands in for the Contentful rich-text renderer's checker/renderer pair under a readable renamed name.
package richnodes

import a4.NodeRenderer
import a4.c_2
import v3.RichTextContext

class RichNodeRegistry {
    class Entry(val checker: c_2<RichTextContext>, val renderer: NodeRenderer<RichTextContext>)
}
