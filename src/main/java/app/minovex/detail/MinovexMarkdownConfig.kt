/*
 * Markwon plugin that styles the detail content: heading font and sizes, colors for quotes, list
 * items, links and code, and block margins. It also scales images to fit the content TextView,
 * routes link taps to LinkClickHandler, and adds centering to images and a font span to headings.
 * Most steps read the fragment's content TextView, so the fragment's view must exist while Markwon
 * is configured and rendering.
 */
package app.minovex.detail

import android.graphics.Rect
import android.text.Spanned
import android.widget.TextView
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.image.ImageSizeResolver
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableScheduler
import org.commonmark.node.Image
import org.commonmark.node.Heading
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import blogDetail.FontSpanProvider
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailFragment

class MinovexMarkdownConfig(
    private val fragment: MinovexDetailFragment,
) : AbstractMarkwonPlugin() {
    private class ScaledImageBounds(
        private val fragment: MinovexDetailFragment,
    ) : ImageSizeResolver() {
        /**
         * @return the drawable bounds scaled by screen density, no wider than the TextView,
         * keeping the aspect ratio.
         */
        override fun resolveImageSize(drawable: AsyncDrawable): Rect {
            val bounds = drawable.result.bounds
            // Worked example: a 400×200 image at density 2.5 scales to 1000 px wide; in a 900 px
            // TextView the width is capped at 900, and the ratio of 2.0 gives a height of 450.
            val ratio = bounds.width().toDouble() / bounds.height()
            val maxWidth = Math.min(
                fragment.requireView().findViewById<TextView>(R.id.contentTextView).width,
                (bounds.width() * ScreenUtils.density).toInt(),
            ).toDouble()
            return Rect(0, 0, maxWidth.toInt(), (maxWidth / ratio).toInt())
        }
    }

    /**
     * If the Body2 typeface fails to load, the method returns at once. Every other theme value is
     * then left unset by this plugin, not only the heading font.
     */
    override fun configureTheme(builder: MarkwonTheme.Builder) {
        val blockSpan = FontStyle.Body2.loadTypeface(
            fragment.requireView().findViewById<TextView>(R.id.contentTextView).context
        )
        if (blockSpan != null) {
            builder.headingTypeface(blockSpan)
        } else {
            return
        }

        // The multipliers apply to heading levels 1 through 6 in order. An h1 is 1.375 times the
        // base text size, an h3 matches it, and h5 and h6 are 0.75 times.
        builder.headingTextSizeMultipliers(floatArrayOf(
            1.375f,
            1.125f,
            1f,
            .875f,
            .75f,
            .75f,
        ))
        ThemeColor.PrimaryColor.resolveColor(
            fragment.requireView().findViewById<TextView>(R.id.contentTextView).context
        ).let { builder.blockQuoteColor(it).listItemColor(it) }
        builder.linkColor(ThemeColor.ClearColor.resolveColor(
            fragment.requireView().findViewById<TextView>(R.id.contentTextView).context
        ))
        ThemeColor.ClearColor.resolveColor(
            fragment.requireView().findViewById<TextView>(R.id.contentTextView).context
        ).let { builder.codeTextColor(it).codeBlockTextColor(it) }
        ThemeColor.ExtraLightGrayColor.resolveColor(
            fragment.requireView().findViewById<TextView>(R.id.contentTextView).context
        ).let { builder.codeBackgroundColor(it).codeBlockBackgroundColor(it) }
        builder.blockMargin(ScreenUtils.dpToPx(6f))
    }

    /**
     * Unscheduling before the new text is set, and scheduling again after it, ties asynchronously
     * loading image drawables to the text that is now shown in this TextView.
     */
    override fun beforeSetText(textView: TextView, markdown: Spanned) {
        AsyncDrawableScheduler.unschedule(textView)
    }

    override fun afterSetText(textView: TextView) {
        AsyncDrawableScheduler.schedule(textView)
    }

    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        // Every image Markwon sizes goes through ScaledImageBounds above.
        builder.imageSizeResolver(ScaledImageBounds(fragment))
        builder.linkResolver(LinkClickHandler(fragment, 1))
    }

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        // The shared object creates a new centering span for each Image.
        builder.appendFactory(Image::class.java, CenterAlignmentProvider)
        builder.appendFactory(Heading::class.java, FontSpanProvider(fragment))
    }
}
