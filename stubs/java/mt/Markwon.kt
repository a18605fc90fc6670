// Stands in for Markwon's SimpleTagHandler under a renamed name (a handle, b supportedTags, d getSpans).
package mt

import app.markdown.config.MarkdownConfiguration
import app.markdown.config.TagVisitor
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.RenderProps
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.MarkwonHtmlRenderer
import io.noties.markwon.html.tag.SimpleTagHandler

abstract class h_2 : SimpleTagHandler() {
    open fun a(visitor: MarkwonVisitor, renderer: MarkwonHtmlRenderer, tag: HtmlTag) = super.handle(visitor, renderer, tag)
    abstract fun b(): Collection<String>
    abstract fun d(configuration: MarkdownConfiguration, renderProps: RenderProps, tag: HtmlTag): Any?

    override fun handle(visitor: MarkwonVisitor, renderer: MarkwonHtmlRenderer, tag: HtmlTag) = a(TagVisitor(visitor), renderer, tag)
    override fun supportedTags(): Collection<String> = b()
    override fun getSpans(configuration: MarkwonConfiguration, renderProps: RenderProps, tag: HtmlTag): Any? =
        d(MarkdownConfiguration(configuration), renderProps, tag)
}
