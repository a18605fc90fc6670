/*
 * Renders observed blog detail values into a fragment, with one observer class serving three
 * streams chosen by the type number given at construction. Loading flags go to the fragment.
 * Header items fill text views and start Glide loads for the author avatar and the background
 * image. Content text is rendered as markdown by a newly built Markwon. The header has two
 * layouts: with a background URL the image header replaces the app bar, and ImageLoadListener
 * completes the switch when the load ends; without one the app bar header is used. Every binding
 * looks up views through requireView, so it must run while the fragment view exists.
 */
package blogDetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.blog.BlogHeaderItem
import app.screen.ScreenUtils
import app.actionsheet.ClickHandler
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.button.ButtonBinder
import com.calnolix.calnolix.modules.blogDetail.BlogDetailFragment
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin

class BlogDetailObserver(
    private val fragment: BlogDetailFragment,
    private val type: kotlin.Int
) : Observer<kotlin.Any?> {

    /**
     * The branch follows the type fixed at construction, not the runtime class of value. 0 expects
     * a Boolean, 1 a BlogHeaderItem, and any other number a CharSequence; a null or mismatched
     * value fails the cast.
     */
    override fun onChanged(value: kotlin.Any?) {
        when (type) {
            0 -> bindLoading(value as Boolean)
            1 -> bindHeader(value as BlogHeaderItem)
            else -> bindContent(value as CharSequence)
        }
    }

    private fun bindLoading(loading: Boolean) {
        fragment.setLoading(loading)
    }

    /**
     * Sets the four header texts, then loads the author image, then takes one of two header
     * layouts depending on whether the background image has a URL.
     */
    private fun bindHeader(state: BlogHeaderItem) {
        fragment.requireView().findViewById<TextView>(R.id.headerBlogTitleTextView)
            .text = state.titleText
        fragment.requireView().findViewById<TextView>(R.id.headerAuthorDescriptionTextView)
            .text = state.authorDescriptionText
        fragment.requireView().findViewById<TextView>(R.id.headerAuthorNameTextView)
            .text = state.authorNameText
        fragment.requireView().findViewById<TextView>(R.id.headerReadingTimeTextView)
            .text = state.readingTimeText

        // Load author image
        com.bumptech.glide.Glide.with(fragment)
            .load(state.authorImage?.url)
            .transform(CircleCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(
                state.authorImage?.crop ?: R.color.calnolix_extra_light_gray
            )
            .into(
                fragment.requireView()
                    .findViewById<ImageView>(R.id.headerAuthorImageView)
            )

        // Load header image if we have it
        if (state.backgroundImage?.url == null) {
            // With no background URL, the image, the top gradient and the overlay back button are
            // hidden, and the app bar becomes the visible header.
            fragment.requireView().findViewById<ImageView>(R.id.headerBackgroundImageView).visibility =
                View.GONE
            fragment.requireView().findViewById<View>(R.id.gradientTop).visibility =
                View.GONE
            fragment.requireView().findViewById<BaseButton>(R.id.backButton).visibility =
                View.GONE

            // This is the same fallback that ImageLoadListener.onLoadFailed runs, so a missing URL
            // and a failed load end in the same layout.
            fragment.applyHeaderState(state)

            fragment.appBarLayout?.visibility = View.VISIBLE
        } else {
            // Only the image view is shown here; the gradient and back button keep their current
            // visibility until ImageLoadListener.onResourceReady shows them. The Glide request
            // below asks for a square whose side is the view's measured width, and FitCenter fits
            // the image inside it; for example, a 1080px-wide view gives 1080x1080 bounds.
            fragment.requireView().findViewById<ImageView>(R.id.headerBackgroundImageView).visibility =
                View.VISIBLE
            fragment.appBarLayout?.visibility = View.GONE

            // Styles the overlay back button with the state's left icon, tinted white at 22dp and
            // with no text.
            fragment.requireView().findViewById<BaseButton>(R.id.backButton).apply {
                ButtonBinder.bind(
                    view = this,
                    image = state.buttonLeft.icon,
                    text = null,
                    imageTintRes = R.color.white,
                    iconSize = ScreenUtils.dpToPx(22f)
                )
            }

            fragment.requireView().findViewById<BaseButton>(R.id.backButton).setOnClickListener(
                ClickHandler(fragment)
            )

            // Load header image sized to the view's measured width
            com.bumptech.glide.Glide.with(fragment)
                .load(state.backgroundImage.url)
                .transform(FitCenter())
                .override(
                    fragment.requireView().findViewById<ImageView>(R.id.headerBackgroundImageView).measuredWidth,
                    fragment.requireView().findViewById<ImageView>(R.id.headerBackgroundImageView).measuredWidth
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.color.clear)
                .listener(ImageLoadListener(fragment, state)
                ).into(fragment.requireView().findViewById<ImageView>(R.id.headerBackgroundImageView))
        }
    }

    /**
     * Builds a new Markwon on every call, starting from builderNoCore so that CorePlugin is added
     * explicitly, then renders content as markdown into contentTextView.
     */
    private fun bindContent(content: CharSequence) {
        val builder = Markwon.builderNoCore(fragment.requireView().findViewById<TextView>(R.id.contentTextView).context)
        builder.usePlugin(CorePlugin.create())
        // Markdown images load through DrawableLoader, so their Glide requests are scoped to the
        // fragment.
        builder.usePlugin(GlideImagesPlugin.create(DrawableLoader(fragment)))
        val htmlPlugin = HtmlPlugin.create()
        // The caption handler is attached to the HTML plugin before the plugin is added to the
        // builder.
        htmlPlugin.addHandler(CaptionTagHandler(fragment))
        builder.usePlugin(htmlPlugin)
        builder.usePlugin(BlogDetailMarkdownConfig(fragment))
        val markdown = builder.build()

        markdown.setMarkdown(
            fragment.requireView().findViewById<TextView>(R.id.contentTextView),
            content.toString()
        )
    }
}
