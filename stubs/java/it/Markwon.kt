// Stands in for Markwon's HtmlPlugin (d_2, m = addHandler), HtmlTag (e_2) and MarkwonHtmlRenderer (i_2) under renamed names.
package it

import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.html.TagHandler

typealias e_2 = io.noties.markwon.html.HtmlTag
typealias i_2 = io.noties.markwon.html.MarkwonHtmlRenderer

class d_2 private constructor(private val plugin: HtmlPlugin) : MarkwonPlugin by plugin {
    constructor() : this(HtmlPlugin.create())
    fun m(handler: TagHandler) { plugin.addHandler(handler) }
}
