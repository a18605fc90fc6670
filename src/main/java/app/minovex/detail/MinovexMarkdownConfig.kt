package app.minovex.detail

import android.graphics.Rect
import android.text.Spanned
import android.widget.TextView
import app.markdown.code.CodeTheme
import app.markdown.config.AbstractMarkdownConfig
import app.markdown.config.MarkdownConfiguration
import app.markdown.config.NodeConfig
import app.markdown.config.SpanNodeConfig
import app.markdown.drawable.DrawableBoundsProvider
import app.markdown.drawable.MarkdownDrawable
import app.markdown.drawable.MarkdownDrawables
import app.markdown.node.CenterNode
import app.markdown.node.CodeNode
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import blogDetail.FontSpanProvider
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailFragment

class MinovexMarkdownConfig(
    private val fragment: MinovexDetailFragment,
) : AbstractMarkdownConfig() {
    private class ScaledImageBounds(
        private val fragment: MinovexDetailFragment,
    ) : DrawableBoundsProvider() {
        /**
         * @return the drawable bounds scaled by screen density, no wider than the TextView,
         * keeping the aspect ratio.
         */
        override fun boundsFor(drawable: MarkdownDrawable): Rect {
            val bounds = drawable.result.bounds
            val ratio = bounds.width().toDouble() / bounds.height()
            // Scaled width is capped by the TextView width, e.g. a 200x100 drawable at density 3
            // gives 600, capped to 360, so 360x180.
            val maxWidth = Math.min(
                fragment.requireView().findViewById<TextView>(R.id.contentTextView).width,
                (bounds.width() * ScreenUtils.density).toInt(),
            ).toDouble()
            return Rect(0, 0, maxWidth.toInt(), (maxWidth / ratio).toInt())
        }
    }

    override fun configureCodeTheme(builder: CodeTheme.Builder) {
        // If Body2 can't be loaded, returning early leaves every theme value below at the
        // builder's defaults.
        val blockSpan = FontStyle.Body2.loadTypeface(
            fragment.requireView().findViewById<TextView>(R.id.contentTextView).context
        )
        if (blockSpan != null) {
            builder.typeface = blockSpan
        } else {
            return
        }

        // Six factors, non-increasing from 1.375 down to .75.
        builder.headingScales = floatArrayOf(
            1.375f,
            1.125f,
            1f,
            .875f,
            .75f,
            .75f,
        )
        builder.textColor = ThemeColor.PrimaryColor.resolveColor(
            fragment.requireView().findViewById<TextView>(R.id.contentTextView).context
        )
        builder.linkColor = ThemeColor.ClearColor.resolveColor(
            fragment.requireView().findViewById<TextView>(R.id.contentTextView).context
        )
        builder.codeColor = ThemeColor.ClearColor.resolveColor(
            fragment.requireView().findViewById<TextView>(R.id.contentTextView).context
        )
        builder.backgroundColor = ThemeColor.ExtraLightGrayColor.resolveColor(
            fragment.requireView().findViewById<TextView>(R.id.contentTextView).context
        )
        builder.paragraphSpacing = ScreenUtils.dpToPx(6f)
    }

    override fun beforeSetText(textView: TextView) {
        // Paired with afterSetText: images are cleared before new text is set and restored once it
        // is in place.
        MarkdownDrawables.clearImages(textView)
    }

    override fun afterSetText(textView: TextView, markdown: Spanned) {
        MarkdownDrawables.restoreImages(textView)
    }

    override fun configureLinks(builder: MarkdownConfiguration.Builder) {
        builder.imageBoundsProvider = ScaledImageBounds(fragment)
        builder.cardHandler = LinkClickHandler(fragment, 1)
    }

    override fun configureNodes(builder: NodeConfig.Builder) {
        // Requires a SpanNodeConfig.Builder; any other builder fails this cast with
        // ClassCastException.
        builder as SpanNodeConfig.Builder
        // The shared object creates a new centering span for each CenterNode.
        builder.add(CenterNode::class.java, CenterAlignmentProvider)
        builder.add(CodeNode::class.java, FontSpanProvider(fragment))
    }
}
