// Stands in for Markwon's builder, Markwon itself and LinkResolver under readable renamed names.
package markdown

import android.content.Context
import android.view.View
import android.widget.TextView
import io.noties.markwon.LinkResolver
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonPlugin

/** Builds a Markwon from the plugins listed (no core plugin unless listed). */
class MarkdownBuilder(private val context: Context) {
    val plugins: MutableList<MarkwonPlugin> = ArrayList()
    fun build() = MarkdownDelegate(Markwon.builderNoCore(context).usePlugins(plugins).build())
}

class MarkdownDelegate(private val markwon: Markwon) {
    fun setMarkdown(textView: TextView, markdown: String) = markwon.setMarkdown(textView, markdown)
}

interface LinkClickListener : LinkResolver {
    fun onLinkClick(view: View, link: String)
    override fun resolve(view: View, link: String) = onLinkClick(view, link)
}
