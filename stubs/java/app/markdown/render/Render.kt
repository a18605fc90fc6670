// Stands in for Markwon's HTML renderer and tag under readable renamed names.
package app.markdown.render

typealias MarkdownRenderer = io.noties.markwon.html.MarkwonHtmlRenderer
typealias RenderTag = io.noties.markwon.html.HtmlTag
