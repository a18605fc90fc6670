// Stands in for Markwon's AsyncDrawable under a readable renamed name.
package markdowndrawables

typealias MarkdownDrawable = io.noties.markwon.image.AsyncDrawable
