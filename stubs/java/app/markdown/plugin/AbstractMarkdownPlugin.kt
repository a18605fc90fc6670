// Stands in for Markwon's SimpleTagHandler (an HTML tag styled with spans) under a readable renamed name.
package app.markdown.plugin

import app.markdown.config.MarkdownConfiguration
import app.markdown.config.TagVisitor
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.RenderProps
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.MarkwonHtmlRenderer
import io.noties.markwon.html.tag.SimpleTagHandler

abstract class AbstractMarkdownPlugin : SimpleTagHandler() {
    open fun visit(visitor: MarkwonVisitor, renderer: MarkwonHtmlRenderer, tag: HtmlTag) =
        super.handle(visitor, renderer, tag)
    abstract fun nodeTypes(): Collection<String>
    abstract fun spans(configuration: MarkdownConfiguration, renderProps: RenderProps, tag: HtmlTag): Any?

    override fun handle(visitor: MarkwonVisitor, renderer: MarkwonHtmlRenderer, tag: HtmlTag) =
        visit(TagVisitor(visitor), renderer, tag)
    override fun supportedTags(): Collection<String> = nodeTypes()
    override fun getSpans(configuration: MarkwonConfiguration, renderProps: RenderProps, tag: HtmlTag): Any? =
        spans(MarkdownConfiguration(configuration), renderProps, tag)
}
