/*
 * Turns an embedded rich-text asset into a span over its text. Clicking the span starts an
 * ACTION_VIEW intent for the asset's URL from the holder's item view context.
 */
package app.callbacks

import a4.NodeRenderer
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.rich.CDARichEmbeddedBlock
import com.contentful.java.cda.rich.CDARichNode
import minovex.detail.RichTextViewHolder
import richtext.RichTextProcessor
import v3.RichTextContext

/**
 * Renders an image embedded inside text as its title, which opens the image when tapped.
 */
class CompositeSpanClickCallback(
    private val holder: RichTextViewHolder,
    @Suppress("UNUSED_PARAMETER") processor: RichTextProcessor<CharSequence>,
) : NodeRenderer<RichTextContext> {
    override fun render(context: RichTextContext, node: CDARichNode): CharSequence? {
        // A node that is not an embedded block, or whose data is not an asset, renders as null.
        val asset = (node as? CDARichEmbeddedBlock)?.data as? CDAAsset ?: return null
        val url = asset.url()?.let { if (it.startsWith("//")) "https:$it" else it } ?: return null
        // An asset without a title shows its URL as the text.
        val label = SpannableString(asset.title() ?: url)
        label.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets the start work even when the view's context is
                    // not an activity.
                    holder.itemView.context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: ActivityNotFoundException) {
                    // When no installed app handles the link the click does nothing.
                }
            }
        }, 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return label
    }
}
