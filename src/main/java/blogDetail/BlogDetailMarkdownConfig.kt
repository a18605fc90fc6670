package blogDetail

import android.graphics.Rect
import android.text.Spanned
import android.widget.TextView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.blogDetail.BlogDetailFragment
import app.screen.ScreenUtils
import app.ui.theme.ThemeColor
import app.text.spans.FontStyle

/**
 * Custom Markdown Configuration
 *
 * Sets the typeface, text sizes, colors, image sizing and span factories used to render a blog.
 *
 * @param fragment Fragment whose content text view renders the blog.
 */
class BlogDetailMarkdownConfig(
    private val fragment: BlogDetailFragment
) : et.a_2() {
    override fun j(builder: app.markdown.config.MarkdownConfiguration.Builder) {
        // Sizes images to fit the content text view
        builder.imageBoundsProvider = ImageBoundsResolver(fragment)
        builder.cardHandler = LinkClickHandler(fragment, 1)
    }

    /**
     * Registers the span factories for two kinds of markdown nodes.
     */
    override fun k(builder: et.j_2.a_2) {
        builder.a(n10.l_2::class.java, CenterAlignSpanProvider)

        builder.a(n10.i_2::class.java, FontSpanProvider(fragment))
    }

    override fun h(textView: TextView) {
        nt.c_2.b(textView)
    }

    override fun i(textView: TextView, markdown: Spanned) {
        nt.c_2.c(textView)
    }

    /**
     * Basic style configuration: typeface, text size multipliers and colors,
     * resolved from the context of the content text view.
     * Nothing is configured when the typeface can't be loaded.
     */
    override fun a(builder: ft.r_2.a_2) {
        // Font Typeface By Default
        val defaultStyle = FontStyle.Body2
        val defaultTypeface = defaultStyle.loadTypeface((fragment.cachedView(R.id.contentTextView) as TextView).context)
            ?: return
        builder.j = defaultTypeface

        // Text size multipliers
        builder.k = floatArrayOf(1.375f, 1.125f, 1.0f, 0.875f, 0.75f, 0.75f)

        // Colors
        builder.a = ThemeColor.PrimaryColor.resolveColor((fragment.cachedView(R.id.contentTextView) as TextView).context)
        val background = ThemeColor.ClearColor
        builder.l = background.resolveColor((fragment.cachedView(R.id.contentTextView) as TextView).context)
        // The same clear color is given to both l and i.
        builder.i = background.resolveColor((fragment.cachedView(R.id.contentTextView) as TextView).context)
        val borderColor = ThemeColor.ExtraLightGrayColor.resolveColor((fragment.cachedView(R.id.contentTextView) as TextView).context)
        builder.d = borderColor

        // 6 dp becomes pixels for the current screen density.
        builder.f = ScreenUtils.dpToPx(6f)
    }

    /**
     * Scales the image width by the screen density, limits it to the width of the
     * content text view and keeps the image's aspect ratio.
     */
    class ImageBoundsResolver(
        private val fragment: BlogDetailFragment
    ) : nt.h_2() {
        override fun a(currentImage: nt.a_2) : Rect {
            val currentImageBounds = currentImage.e.bounds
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
