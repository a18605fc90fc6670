/*
 * Pushes detail-screen LiveData values into the fragment's views, with the constructor's kind
 * choosing the stream each instance handles. A loading flag goes to setLoading. A header either
 * shows a Glide-loaded cover with an overlay back button or, with no cover URL, hides those and
 * shows the app bar. Content appears either as rich-text nodes in the fragment's adapter or as
 * Markwon-rendered markdown in a TextView. Toolbar state drives the toolbar button, its show or
 * hide mode and a segmented progress bar. Views are read through the fragment's cached lookups and
 * cast directly, so they must exist when a value arrives.
 */
package app.minovex.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.actionsheet.ClickHandler as BackClickListener
import app.actionsheet.DispatchRunnable
import app.lesson.detail.Header
import app.lesson.detail.Toolbar as Toolbar2
import app.minovex.ToolbarPrimaryAction
import app.minovex.ToolbarSecondaryAction
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.cart.ClickHandler
import app.ui.theme.ThemeColor
import com.bumptech.glide.Glide
import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.button.BaseButton2
import com.calnolix.calnolix.common.views.button.ButtonBinder
import com.calnolix.calnolix.models.courseMinovex.CourseMinovexModel
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailFragment
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import im.ene.toro.widget.Container
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.html.HtmlPlugin

/**
 * One observer class serves several LiveData streams. kind selects how data is cast: 0 is a
 * Boolean, 1 a Header, 2 a CourseMinovexModel, and anything else a Toolbar2. A mismatch throws
 * ClassCastException.
 */
class MinovexObserver(
    private val fragment: MinovexDetailFragment,
    private val kind: Int
) :
    Observer<Any?> {

    /**
     * Each call rebuilds its branch from the latest value alone; this object keeps nothing between
     * calls.
     */
    override fun onChanged(data: Any?) {
        when (kind) {
            // The value must be a non-null Boolean; a null fails the cast as well.
            0 -> {
                //isLoading
                fragment.setLoading(data as Boolean)
            }
            // Header branch: the title is always set, then the presence of a cover URL picks one
            // of two layouts.
            1 -> {
                //lesson header
                val header = data as Header

                (fragment.getCachedView(R.id.headerMinovexTitleTextView) as TextView).text =
                    header.titleText

                // A null cover URL means no image header: the image, its top gradient and the
                // overlay back button are hidden, and the fragment's app bar takes over, styled by
                // applyHeaderState.
                if (header.coverImage.url == null) {
                    (fragment.getCachedView(R.id.headerBackgroundImageView) as ImageView).visibility =
                        View.GONE
                    // Unlike the direct casts around it, this uses a safe call, so a missing
                    // gradient view is simply skipped.
                    fragment.getCachedView(R.id.gradientTop)?.visibility =
                        View.GONE

                    (fragment.getCachedView(R.id.backButton) as BaseButton).visibility =
                        View.GONE
                    fragment.applyHeaderState(header)

                    // If the fragment has no app bar, this step does nothing and raises no error.
                    fragment.appBarLayout?.visibility = View.VISIBLE
                } else {
                    (fragment.getCachedView(R.id.headerBackgroundImageView) as ImageView).visibility =
                        View.VISIBLE

                    // With a cover image, the app bar is hidden and the back button drawn over the
                    // image takes its place.
                    fragment.appBarLayout?.visibility = View.GONE

                    // Binds the overlay back button with the header's left icon, tinted white at
                    // 22dp; BackClickListener then handles its taps.
                    ButtonBinder.bind(fragment.getCachedView(R.id.backButton) as BaseButton,
                        header.buttonLeft.icon,
                        null,
                        R.color.white,
                        iconSize = ScreenUtils.dpToPx(22f)
                    )
                    (fragment.getCachedView(R.id.backButton) as BaseButton)
                        .setOnClickListener(
                            BackClickListener(
                                fragment
                            )
                        )

                    // Loads the cover center-cropped with a cross-fade over a clear placeholder;
                    // HeaderImageLoadListener gets the fragment and header to react to the result.
                    Glide.with(fragment)
                        .load(header.coverImage.url)
                        .transform(
                            CenterCrop()
                        )
                        .override(
                            (fragment.getCachedView(R.id.headerBackgroundImageView) as ImageView).measuredWidth,
                            (fragment.getCachedView(R.id.headerBackgroundImageView) as ImageView).measuredWidth
                        )
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.color.clear)
                        .listener(
                            HeaderImageLoadListener(
                                fragment, header
                            )
                        )
                        .into(fragment.getCachedView(R.id.headerBackgroundImageView) as ImageView)
                }
            }
            // Content branch: rich-text nodes are preferred, and markdown is used only when there
            // are none.
            2 -> {
                // Recycler & Text View
                val model = data as CourseMinovexModel
                val contentText = model.markdownText

                // A missing rich-text object and an empty content list both give an empty list,
                // which selects the markdown path.
                val nodes = model.richText?.content ?: listOf()

                // If no nodes fallback on markdown
                when {
                    nodes.isNotEmpty() -> {
                        // When the adapter is null the nodes are dropped, but the views below are
                        // still switched to the list.
                        fragment.adapter?.nodes = nodes
                        fragment.adapter?.notifyDataSetChanged()

                        (fragment.getCachedView(R.id.contentTextView) as TextView).visibility =
                            View.GONE
                        (fragment.getCachedView(R.id.recyclerView) as Container).visibility =
                            View.VISIBLE
                    }
                    else -> {
                        (fragment.getCachedView(R.id.contentTextView) as TextView).visibility =
                            View.VISIBLE
                        (fragment.getCachedView(R.id.recyclerView) as Container).visibility =
                            View.GONE

                        // A null markdown text renders as empty, which clears whatever the view
                        // showed before.
                        val text = contentText.orEmpty()


                        // builderNoCore leaves out Markwon's core plugin, so it is added
                        // explicitly first. A new Markwon instance is built for every content
                        // value.
                        val markdownDelegate: Markwon = Markwon.builderNoCore(
                            (fragment.getCachedView(R.id.contentTextView) as TextView).context
                        )
                            .apply {
                                usePlugin(CorePlugin.create())
                                // Inline images are fetched through GlideImageLoader, so their
                                // requests are scoped to this fragment.
                                usePlugin(
                                    GlideImagesPlugin.create(
                                        GlideImageLoader(fragment)
                                    )
                                )
                                // HTML tags are supported, with CaptionNodeHandler registered as
                                // an extra tag handler.
                                usePlugin(
                                    HtmlPlugin.create()
                                        .apply {
                                            addHandler(
                                                CaptionNodeHandler(
                                                    fragment
                                                )
                                            )
                                        }
                                )
                                // MinovexMarkdownConfig is registered last, after the core, image
                                // and HTML plugins.
                                usePlugin(
                                    MinovexMarkdownConfig(
                                        fragment
                                    )
                                )
                            }
                            .build()

                        // Parses and renders the text, then sets the result on the content
                        // TextView.
                        markdownDelegate.setMarkdown(
                            fragment.getCachedView(R.id.contentTextView) as TextView,
                            text
                        )
                    }
                }

            }
            else -> {
                //Load toolbar state
                val state = data as Toolbar2

                // All toolbar work runs in contentLayoutHelper's scope; when the helper is null,
                // the whole update, progress included, is skipped.
                fragment.contentLayoutHelper?.apply {
                    // A single navigation listener is built per value and shared with the button's
                    // click handler below.
                    val callback = ToolbarNavigationListener(
                        fragment
                    )

                    (findCachedViewById(
                        R.id.button
                    ) as BaseButton2).apply {
                        // The button gets the Heading4 font, white tint and 0.1 letter spacing on
                        // every update; its text becomes the state's title.
                        FontStyle.Heading4.applyTo(this)
                        ThemeColor.WhiteColor.tintButton(this)
                        letterSpacing = 0.1f
                    }.text = state.titleText

                    // Because this when is used as an expression, it must cover every ItemState
                    // value, so adding a value needs a branch here.
                    when (state.config) {
                        app.mvp.ComponentModels.ConfigurableItem.ItemState.LOADING -> {
                            showToolbar(
                                ToolbarSecondaryAction(
                                    this
                                )
                            )
                        }
                        app.mvp.ComponentModels.ConfigurableItem.ItemState.HIDDEN -> {
                            // HIDDEN hides the toolbar, but the also block below still attaches
                            // the click handler.
                            hideToolbar()
                        }
                        app.mvp.ComponentModels.ConfigurableItem.ItemState.STANDARD -> {
                            showToolbar(
                                ToolbarPrimaryAction(
                                    this
                                )
                            )
                        }
                    }.also {
                        (findCachedViewById(R.id.button) as BaseButton2)
                            .setOnClickListener(ClickHandler(callback, state))
                    }

                    // DispatchRunnable is posted to run later rather than being called right away.
                    post(DispatchRunnable(this))

                    // Set progress
                    (findCachedViewById(R.id.progressBar) as SegmentedProgressBar).apply {
                        // The segment count is set before completed segments. For example, total 5
                        // and completed 2 show two of five segments filled.
                        setSegmentCount(state.totalProgressSegments)
                        setCompletedSegments(state.completedProgressSegments)
                    }
                }
            }
        }
    }
}
