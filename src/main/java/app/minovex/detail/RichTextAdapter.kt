/*
 * Displays a list of rich-text nodes in a RecyclerView, giving embedded video entries a video row
 * and every other node a rich-text row. Item types come from mapping each node's embedded entry to
 * a video model. Binding repeats that mapping and then either sizes the video and thumbnail to the
 * available width, or builds text and view renderer processors and renders the node into a fresh
 * child of the holder's root layout. Text nodes become a TextView filled by the string processor.
 * Embedded non-video nodes become whatever view the view processor returns, pinned to the parent's
 * edges with a ConstraintSet.
 */
package app.minovex.detail

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CompositeSpanClickCallback
import app.checkout.CartLocationCallbacks
import app.actions.MealNameCollector
import app.list.ListAdapter
import app.minovex.content.CustomNodeChecker
import minovex.detail.EmbeddedImageRenderer
import minovex.detail.MinovexVideoViewHolder
import minovex.detail.RichTextViewHolder
import app.prefs.ControllerVisibilityListener
import app.richtext.pipeline.RichTextPipeline
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.bumptech.glide.Glide
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.rich.CDARichEmbeddedBlock
import com.contentful.java.cda.rich.CDARichNode
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.contentfulVideo.ContentfulVideoMapper
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlin.math.min
import list.marker.BulletMarker
import list.marker.DecimalMarker
import list.marker.ListMarker
import list.marker.LowerAlphaMarker
import list.marker.LowerRomanMarker
import list.marker.UpperAlphaMarker
import list.marker.UpperRomanMarker
import richnodes.RichNodeRegistry
import richtext.RichTextContext
import richtext.RichTextProcessor
import textrenderers.BoldRenderer
import textrenderers.HeadingRenderer
import textrenderers.ItalicRenderer
import textrenderers.LinkRenderer
import textrenderers.ListRenderer
import textrenderers.ParagraphRenderer
import textrenderers.QuoteRenderer
import app.util.concatOrNull
import viewrenderers.ViewHeadingRenderer
import viewrenderers.ViewItalicRenderer
import viewrenderers.ViewLinkRenderer
import viewrenderers.ViewListRenderer
import viewrenderers.ViewParagraphRenderer
import viewrenderers.ViewQuoteRenderer

/**
 * The constructor's viewType is not a RecyclerView view type: it is used as the available width in
 * pixels for sizing videos and is passed to EmbeddedImageRenderer.
 */
class RichTextAdapter(val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ListAdapter {

    /**
     * Assigning this does not notify observers, so callers must call notifyDataSetChanged
     * afterwards, as MinovexObserver does.
     */
    var nodes: List<CDARichNode> = listOf()

    /**
     * Returns the raw node; an out-of-range position throws just as a list index would.
     */
    override fun getItem(position: Int): Any = nodes[position]

    override fun getItemCount(): Int = nodes.size

    /**
     * A node is VIDEO only when it is an embedded block whose data is a CDAEntry that the mapper
     * turns into a model; the mapper gets null for any other node, and a null result makes the
     * node TEXT.
     */
    override fun getItemViewType(position: Int): Int {
        val data = (nodes[position] as? CDARichEmbeddedBlock)?.data as? CDAEntry
        val video = ContentfulVideoMapper.mapFromEntryToModel(data)

        return when (video) {
            null -> TEXT
            else -> VIDEO
        }
    }

    /**
     * Only TEXT and VIDEO come from getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TEXT -> RichTextViewHolder(parent)
            VIDEO -> MinovexVideoViewHolder(parent)
            else -> throw IllegalStateException("Invalid adapter view type")
        }

    /**
     * Repeats the video mapping of getItemViewType. A video model bound to a non-video holder
     * falls through to the text path.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val node = nodes[position]
        val embedded = (node as? CDARichEmbeddedBlock)?.data as? CDAEntry
        val video = ContentfulVideoMapper.mapFromEntryToModel(embedded)

        // Video
        if (video != null && holder is MinovexVideoViewHolder) {
            // The model is set even when width or height is missing; in that case nothing below
            // runs, so there is no sizing and no thumbnail load.
            holder.videoModel = video
            video.width?.let { eWidth ->
                video.height?.let { eHeight ->

                    val screenWidth = viewType

                    // The root layout's horizontal padding is subtracted so the video fits inside
                    // it.
                    val padding =
                        holder.rootLayout.paddingStart + holder.rootLayout.paddingEnd

                    val maxSize = screenWidth - padding
                    val width = eWidth.toInt()
                    val height = eHeight.toInt()

                    val newWidth = min(width, maxSize)
                    // Height keeps the aspect ratio. With viewType 1080 and 32px padding on each
                    // side, maxSize is 1016, so a 1920x1080 video becomes 1016 by 1016/1.777… =
                    // 571, while a 640x360 video already fits and stays 640x360.
                    val newHeight = (newWidth / (width.toDouble() / height)).toInt()

                    // release runs on every sized bind, before the controller visibility listener
                    // is set again for this holder.
                    holder.release()
                    holder.videoView.setControllerVisibilityListener(
                        ControllerVisibilityListener(
                            holder
                        )
                    )

                    //Video
                    holder.videoView.layoutParams.width = newWidth
                    holder.videoView.layoutParams.height = newHeight

                    //Thumbnail
                    holder.thumbnailView.layoutParams.width = newWidth
                    // The thumbnail gets the same size as the video, so it covers exactly the same
                    // area.
                    holder.thumbnailView.layoutParams.height = newHeight
                    // The tinted background shows in the thumbnail area until the image arrives.
                    ThemeColor.ExtraLightGrayColor.tintBackground(holder.thumbnailView)

                    // Visibility is reset to VISIBLE on every bind, since a recycled holder may
                    // have hidden it.
                    holder.thumbnailView.visibility = View.VISIBLE
                    // The load is scoped to the row's view, with a cross-fade; a model without a
                    // thumbnail passes a null URL.
                    Glide.with(holder.itemView)
                        .load(video.thumbnailImage?.url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.thumbnailView)
                }
            }
        } else if (holder is RichTextViewHolder) {

            // Both processors and all their renderers are rebuilt on every bind of a text holder;
            // nothing is shared between rows or binds.
            val stringProcessor: RichTextProcessor<CharSequence> = RichTextProcessor()
            BoldRenderer(stringProcessor).also {
                // Each renderer fills both slots of its registry entry.
                stringProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }
            QuoteRenderer(
                stringProcessor
            ).also {
                stringProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }
            HeadingRenderer(stringProcessor).also {
                stringProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }
            ListRenderer(
                stringProcessor,
                BulletMarker()
            ).also {
                stringProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }
            // Ordered-list markers get their own renderer, registered after the bullet renderer.
            ListRenderer(
                stringProcessor,
                UpperAlphaMarker(),
                DecimalMarker(),
                LowerRomanMarker(),
                LowerAlphaMarker(),
                LowerAlphaMarker(),
                UpperRomanMarker()
            ).also {
                stringProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }
            ItalicRenderer(stringProcessor).also {
                stringProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }
            LinkRenderer(stringProcessor).also {
                stringProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }
            ParagraphRenderer(
                stringProcessor
            ).also {
                stringProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }

            // The view processor has the same renderers as the string processor except bold, each
            // registered in the same way.
            val viewProcessor: RichTextProcessor<View> = RichTextProcessor()

            ViewQuoteRenderer(
                viewProcessor
            ).also {
                viewProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }
            ViewHeadingRenderer(viewProcessor).also {
                viewProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }
            ViewListRenderer(
                viewProcessor,
                BulletMarker()
            ).also {
                viewProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }
            ViewListRenderer(
                viewProcessor,
                UpperAlphaMarker(),
                DecimalMarker(),
                LowerRomanMarker(),
                LowerAlphaMarker(),
                LowerAlphaMarker(),
                UpperRomanMarker()
            ).also {
                viewProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }
            ViewItalicRenderer(
                viewProcessor
            ).also {
                viewProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }
            ViewLinkRenderer(viewProcessor).also {
                viewProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }
            ViewParagraphRenderer(
                viewProcessor
            ).also {
                viewProcessor.renderers.add(RichNodeRegistry.Entry(it, it))
            }

            // TextView Callbacks
            stringProcessor.addRenderer(
                CartLocationCallbacks.cartConsumer,
                CompositeSpanClickCallback(holder, stringProcessor)
            )
            // MealNameCollector.CAPTION_FILTER_HOLDER is paired with a listener wrapping this
            // holder.
            stringProcessor.addRenderer(
                MealNameCollector.CAPTION_FILTER_HOLDER, ControllerVisibilityListener(
                    holder
                )
            )
            // The pipeline gets the bullet marker followed by the ordered markers, in the same
            // order as the two list renderers.
            val pipeline = RichTextPipeline(
                stringProcessor,
                listOf<ListMarker>(
                    BulletMarker(),
                    UpperAlphaMarker(),
                    DecimalMarker(),
                    LowerRomanMarker(),
                    LowerAlphaMarker(),
                    LowerAlphaMarker(),
                    UpperRomanMarker()
                )
            )
            // Checked before every other text renderer
            stringProcessor.renderers.add(
                0,
                RichNodeRegistry.Entry(CustomNodeChecker, ControllerVisibilityListener(pipeline))
            )

            // ViewView Callbacks
            viewProcessor.addRenderer(
                CartLocationCallbacks.locationConsumer,
                EmbeddedImageRenderer(
                    holder,
                    viewType
                )
            )

            // Render
            val context = RichTextContext(
                RootApp.shared,
            )
            // Any node that is not an embedded block is rendered as text; an embedded block here
            // is a non-video entry, or a video bound to a text holder.
            when {
                node !is CDARichEmbeddedBlock -> {
                    // Text
                    val textView = TextView(holder.rootLayout.context).apply {
                        // The ConstraintSet below connects views by id, so the new view needs a
                        // unique one.
                        id = View.generateViewId()
                        // Lets link spans in the processed text respond to taps.
                        movementMethod = LinkMovementMethod.getInstance()
                        // Adds 4dp between lines, with the line-height multiplier left at 1.
                        setLineSpacing(ScreenUtils.dpToPx(4f).toFloat(), 1f)
                        // Width 0 means match constraints; the four connections below stretch it
                        // to the parent's width.
                        layoutParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }

                    // Clears the child left by a previous bind before the new TextView is added.
                    holder.rootLayout.removeAllViews()
                    holder.rootLayout.addView(textView)

                    FontStyle.Body2.applyTo(textView)
                    ThemeColor.BlackColor.tintText(textView)
                    textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

                    // A null processor result sets empty text, which also skips the newline step
                    // below.
                    textView.text =
                        stringProcessor.process(
                            context,
                            node,
                        ) as CharSequence?

                    // Set new line
                    if (textView.text.isNotEmpty())
                        // A non-empty result ends with a newline, which adds space below each text
                        // row.
                        textView.text = textView.text?.concatOrNull("\n")

                    // Update constraints
                    ConstraintSet().apply {
                        // clone reads the current children, so it must run after addView; the
                        // connections take effect only on applyTo.
                        clone(holder.rootLayout)
                        connect(textView.id, START, PARENT_ID, START)
                        connect(textView.id, TOP, PARENT_ID, TOP)
                        connect(textView.id, END, PARENT_ID, END)
                        connect(textView.id, BOTTOM, PARENT_ID, BOTTOM)
                        applyTo(holder.rootLayout)
                    }
                }

                else -> {
                    // Embedded View
                    val view = viewProcessor.process(context, node) as View?
                    holder.rootLayout.removeAllViews()
                    // When the view processor returns null, the row is left empty.
                    if (view != null) {
                        // The returned view gets a fresh id so the ConstraintSet can address it.
                        view.id = View.generateViewId()

                        // Detach from the previous parent
                        (view.parent as? ConstraintLayout)?.removeView(view)

                        // Add new view
                        holder.rootLayout.removeAllViews()
                        // The view is added only after being detached from any previous
                        // ConstraintLayout parent, since a view can have only one parent.
                        holder.rootLayout.addView(view)

                        ConstraintSet().apply {
                            clone(holder.rootLayout)
                            connect(view.id, START, PARENT_ID, START)
                            connect(view.id, TOP, PARENT_ID, TOP)
                            connect(view.id, END, PARENT_ID, END)
                            // The 16dp bottom margin leaves space under embedded views, which get
                            // no newline as text rows do.
                            connect(
                                view.id,
                                BOTTOM,
                                PARENT_ID,
                                BOTTOM,
                                ScreenUtils.dpToPx(16f)
                            )
                            applyTo(holder.rootLayout)
                        }
                    }
                }
            }
        }
    }

    /**
     * getItemViewType returns these values and onCreateViewHolder checks for them.
     */
    companion object {
        const val TEXT = 0
        const val VIDEO = 1
    }
}
