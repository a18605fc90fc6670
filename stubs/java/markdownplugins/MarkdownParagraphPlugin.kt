// Stands in for Markwon's CorePlugin under a readable renamed name (a factory, so Markwon sees the real plugin class).
package markdownplugins

import io.noties.markwon.core.CorePlugin

fun MarkdownParagraphPlugin(): CorePlugin = CorePlugin.create()
