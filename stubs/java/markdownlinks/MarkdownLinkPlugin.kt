// Stands in for Markwon's HtmlPlugin (setHandler = addHandler) under a readable renamed name.
package markdownlinks

import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.html.TagHandler

class MarkdownLinkPlugin private constructor(private val plugin: HtmlPlugin) : MarkwonPlugin by plugin {
    constructor() : this(HtmlPlugin.create())
    fun setHandler(handler: TagHandler) { plugin.addHandler(handler) }
}
