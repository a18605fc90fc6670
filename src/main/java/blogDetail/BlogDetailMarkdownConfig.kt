package blogDetail

import android.graphics.Rect
import android.text.Spanned
import android.widget.TextView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.blogDetail.BlogDetailFragment
import app.screen.ScreenUtils
import app.ui.theme.ThemeColor
import app.text.spans.FontStyle
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableScheduler
import io.noties.markwon.image.ImageSizeResolver
import org.commonmark.node.Heading
import org.commonmark.node.Image

/**
 * Custom Markdown Configuration
 *
 * Sets the typeface, text sizes, colors, image sizing and span factories used to render a blog.
 *
 * @param fragment Fragment whose content text view renders the blog.
 */
class BlogDetailMarkdownConfig(
    private val fragment: BlogDetailFragment
) : AbstractMarkwonPlugin() {
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        // Sizes images to fit the content text view
        builder.imageSizeResolver(ImageBoundsResolver(fragment))
        builder.linkResolver(LinkClickHandler(fragment, 1))
    }

    /**
     * Registers the span factories for two kinds of markdown nodes.
     */
    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        builder.appendFactory(Image::class.java, CenterAlignSpanProvider)

        builder.appendFactory(Heading::class.java, FontSpanProvider(fragment))
    }

    override fun beforeSetText(textView: TextView, markdown: Spanned) {
        AsyncDrawableScheduler.unschedule(textView)
    }

    override fun afterSetText(textView: TextView) {
        AsyncDrawableScheduler.schedule(textView)
    }

    /**
     * Basic style configuration: typeface, text size multipliers and colors,
     * resolved from the context of the content text view.
     * Nothing is configured when the typeface can't be loaded.
     */
    override fun configureTheme(builder: MarkwonTheme.Builder) {
        // Font Typeface By Default
        val defaultStyle = FontStyle.Body2
        val defaultTypeface = defaultStyle.loadTypeface((fragment.cachedView(R.id.contentTextView) as TextView).context)
            ?: return
        builder.headingTypeface(defaultTypeface)

        // Text size multipliers
        builder.headingTextSizeMultipliers(floatArrayOf(1.375f, 1.125f, 1.0f, 0.875f, 0.75f, 0.75f))

        // Colors
        ThemeColor.PrimaryColor.resolveColor((fragment.cachedView(R.id.contentTextView) as TextView).context).let { builder.blockQuoteColor(it).listItemColor(it) }
        val background = ThemeColor.ClearColor
        builder.linkColor(background.resolveColor((fragment.cachedView(R.id.contentTextView) as TextView).context))
        // The same clear color is given to the link and the code text.
        background.resolveColor((fragment.cachedView(R.id.contentTextView) as TextView).context).let { builder.codeTextColor(it).codeBlockTextColor(it) }
        val borderColor = ThemeColor.ExtraLightGrayColor.resolveColor((fragment.cachedView(R.id.contentTextView) as TextView).context)
        builder.codeBackgroundColor(borderColor).codeBlockBackgroundColor(borderColor)

        // 6 dp becomes pixels for the current screen density.
        builder.blockMargin(ScreenUtils.dpToPx(6f))
    }

    /**
     * Scales the image width by the screen density, limits it to the width of the
     * content text view and keeps the image's aspect ratio.
     */
    class ImageBoundsResolver(
        private val fragment: BlogDetailFragment
    ) : ImageSizeResolver() {
        override fun resolveImageSize(currentImage: AsyncDrawable) : Rect {
            val currentImageBounds = currentImage.result.bounds
            // A zero height makes this ratio infinite, or NaN when the width is also zero.
            val currentImageAspectRatio =
                currentImageBounds.width().toDouble() / currentImageBounds.height()
            // This is 0 before the text view has been laid out, which gives an empty rect.
            val contentWidth: Int = (fragment.cachedView(R.id.contentTextView) as TextView).width
            // Example: a 300 px image at density 2.0 asks for 600 px. With a 540 px content width
            // it gets 540, and a 3:2 image then gets a height of 360.
            val requestedWidth: Double =
                Math.min(contentWidth, (currentImageBounds.width() * ScreenUtils.density).toInt()).toDouble()
            val requestedHeight = requestedWidth / currentImageAspectRatio
            return Rect(0, 0, requestedWidth.toInt(), requestedHeight.toInt())
        }
    }
}
