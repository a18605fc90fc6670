/*
 * Groupie-style item that binds a meal detail header: it loads the background and icon images with
 * Glide, fills a horizontal RecyclerView with attribute card items, and sets height, constraints,
 * colours and button icons by isTransparentBackground. The flag starts from the image's
 * modification list and may be replaced by HeaderImageListener once the image loads, which then
 * reruns updateLayout, applyTheme and updateItems. updateLayout and applyTheme read the lateinit
 * views, so they must only run after bind has assigned them. Back and options clicks are forwarded
 * to the HeaderListener.
 */
package click

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.BackgroundOption.BackgroundRemoval
import app.mealdetail.cards.AttributeButtonItem
import app.mealdetail.cards.SpacingDecoration
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.button.ButtonBinder
import com.google.android.material.tabs.TabLayout
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.text.spans.FontStyle
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.xwray.groupie.Section
import app.groupie.ItemAdapter
import app.lifecycle2.LifecycleAdapter
import app.mealdetail.MealDetailHeader as HeaderState
import app.mvp.ComponentModels.ButtonModel.ButtonState
import app.mvp.ComponentModels.SelectionModel.SelectionState
import app.mealdetail.TitleItem
import app.screen.ScreenUtils
import app.ui.theme.ThemeColor.BlackColor
import app.ui.theme.ThemeColor.PlainWhiteColor
import app.ui.theme.ThemeColor.DarkGrayColor
import app.transform.ImageBackgroundTransformation
import app.transform.ImageBackgroundTransformation.Transformation.Fill
import app.groupie.viewholder.KotlinExtensionsViewHolder
import java.util.Objects

/**
 * The adapter is attached to recyclerView in bind and detached in unbind, and updateItems clears
 * and refills it.
 */
class MealDetailHeader(
    val state: HeaderState,
    val adapter: ItemAdapter<KotlinExtensionsViewHolder>,
    var parentFragment: Fragment,
    var listener: HeaderListener
) : LifecycleAdapter() {

    /**
     * These views are assigned only in bind; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootLayout: ConstraintLayout
    lateinit var gradientTop: View
    lateinit var gradientBottom: View
    lateinit var backButton: BaseButton
    lateinit var optionsButton: BaseButton
    lateinit var backgroundImageView: ImageView
    lateinit var iconImageView: ImageView
    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var tabLayout: TabLayout
    lateinit var separator: View
    lateinit var recyclerView: RecyclerView

    /**
     * Initial guess: true only when a background image exists and its modifications contain
     * BackgroundRemoval; a null image or null modifications give false. It is a var so the pixel
     * check in HeaderImageListener can overwrite it.
     */
    var isTransparentBackground: Boolean = state.backgroundImage?.modifications
        ?.contains(BackgroundRemoval) ?: false

    override fun getLayout(): Int = R.layout.meal_detail_header

    /**
     * Equality depends only on state, so headers with equal state compare equal whatever their
     * adapter, fragment or listener; the javaClass check rejects subclasses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != MealDetailHeader::class.java) return false
        return when (other) {
            is MealDetailHeader -> state == other.state
            else -> super.equals(other)
        }
    }

    /**
     * Hashes the same single field that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = Objects.hash(state)

    /**
     * The id comes from the state's className, so every header whose state has the same className
     * gets the same id.
     */
    override fun getId(): Long = state.className.hashCode().toLong()

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)

        // Each lookup goes through the view holder's cache; a cast or !! throws if the layout
        // lacks that id or holds a different view type.
        rootLayout = viewHolder.findCachedView(R.id.rootLayout) as ConstraintLayout
        gradientTop = viewHolder.findCachedView(R.id.gradientTop)!!
        gradientBottom = viewHolder.findCachedView(R.id.gradientBottom)!!
        backgroundImageView = viewHolder.findCachedView(R.id.backgroundImageView) as ImageView
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        subtitleTextView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        backButton = viewHolder.findCachedView(R.id.backButton) as BaseButton
        optionsButton = viewHolder.findCachedView(R.id.optionsButton) as BaseButton
        tabLayout = viewHolder.findCachedView(R.id.tabLayout) as TabLayout
        separator = viewHolder.findCachedView(R.id.separator)!!
        recyclerView = viewHolder.findCachedView(R.id.recyclerView) as RecyclerView

        // Fit is passed as the transparent-case transformation and Fill as the non-transparent
        // one.
        val transformation = ImageBackgroundTransformation(
            transparentTransformations = listOf(ImageBackgroundTransformation.Transformation.Fit),
            nontransparentTransformations = listOf(Fill)
        )
        // R.color.clear is the fallback drawable whenever the image or the field is null, and
        // HeaderImageListener receives the loaded drawable to recompute the transparency flag.
        Glide.with(parentFragment)
            .load(state.backgroundImage?.url)
            .transform(transformation)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(state.backgroundImage?.gravity ?: R.color.clear)
            .error(state.backgroundImage?.crop ?: R.color.clear)
            .listener(HeaderImageListener(this))
            .into(backgroundImageView)

        // The icon is circle-cropped and has no listener, so its load never changes the layout.
        Glide.with(parentFragment)
            .load(state.iconImage?.url)
            .transform(*listOf(CircleCrop()).toTypedArray())
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(state.iconImage?.crop ?: R.color.clear)
            .into(iconImageView)

        recyclerView.apply {
            adapter = this@MealDetailHeader.adapter
            for (i in 0 until itemDecorationCount) {
                removeItemDecorationAt(i)
            }
            addItemDecoration(SpacingDecoration(0))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        // Builds the card items with the current flag; HeaderImageListener calls this again if the
        // flag changes.
        updateItems()

        // A null tabBar also passes this check, so a listener is attached with null items.
        if (state.tabBar?.state != SelectionState.HIDDEN) {
            val tabItems = state.tabBar?.items
            // Clearing first keeps rebinds from stacking tab listeners on the same TabLayout.
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.addOnTabSelectedListener(TabSelectionListener(tabItems, this))
        }

        // Layout and theme come last because both read the views assigned above and the current
        // flag.
        updateLayout()
        applyTheme()
    }

    override fun unbind(viewHolder: KotlinExtensionsViewHolder) {
        super.unbind(viewHolder)
        // Detaching the adapter stops the recycled RecyclerView from keeping this header's
        // adapter.
        recyclerView.adapter = null
    }

    /**
     * Transparent mode uses dark text, primary-tinted buttons with the state's back icon, no
     * gradients and no text shadow; otherwise text is white, the back icon is a fixed arrow,
     * gradients show and a 5px shadow is drawn.
     */
    fun applyTheme() {
        titleTextView.apply {
            text = state.titleText
            FontStyle.Heading2.applyTo(this)
        }

        subtitleTextView.apply {
            text = state.subtitleText
            FontStyle.Heading4.applyTo(this)
        }

        if (isTransparentBackground) {
            BlackColor.tintText(titleTextView)
            DarkGrayColor.tintText(subtitleTextView)
            ButtonBinder.bind(backButton, state.backButton?.icon, null, R.color.primary, ScreenUtils.dpToPx(22f))
            ButtonBinder.bind(optionsButton, state.optionsButton?.icon, null, R.color.primary, ScreenUtils.dpToPx(22f))
            gradientBottom.visibility = View.GONE
            gradientTop.visibility = View.GONE
            // A zero radius removes the shadow layer, so the colour argument has no effect.
            titleTextView.setShadowLayer(0f, 0f, 0f, R.color.clear)
            subtitleTextView.setShadowLayer(0f, 0f, 0f, R.color.clear)
        } else {
            PlainWhiteColor.let {
                it.tintText(titleTextView)
                it.tintText(subtitleTextView)
            }
            ButtonBinder.bind(backButton, R.drawable.common_arrow_back_extended, null, R.color.white, ScreenUtils.dpToPx(22f))
            ButtonBinder.bind(optionsButton, state.optionsButton?.icon, null, R.color.white, ScreenUtils.dpToPx(22f))
            gradientBottom.visibility = View.VISIBLE
            gradientTop.visibility = View.VISIBLE
            titleTextView.setShadowLayer(5f, 0f, 2f, ContextCompat.getColor(titleTextView.context, R.color.calnolix_black_70pc))
            subtitleTextView.setShadowLayer(5f, 0f, 2f, ContextCompat.getColor(subtitleTextView.context, R.color.calnolix_black_70pc))
        }

        // A null options button state leaves the button visible.
        if (state.optionsButton?.currentState == ButtonState.HIDDEN) {
            optionsButton.visibility = View.GONE
        } else {
            optionsButton.visibility = View.VISIBLE
        }

        // setOnClickListener replaces any earlier handler, so repeated calls from
        // HeaderImageListener do not stack listeners.
        backButton.setOnClickListener {
            listener.onBackClicked()
        }
        optionsButton.setOnClickListener {
            listener.onOptionsClicked()
        }
    }

    /**
     * Rebuilds every card from state.attributeCards with the current flag and replaces all adapter
     * contents with one Section; an empty card list leaves an empty Section.
     */
    fun updateItems() {
        val items = state.attributeCards.map {
            AttributeButtonItem(it, isTransparentBackground)
        }
        val group = Section().apply {
            update(items)
        }
        adapter.clear()
        adapter.addAll(listOf(group))
    }

    /**
     * The root height is 360dp when transparent and 290dp otherwise, converted to pixels by
     * ScreenUtils.dpToPx.
     */
    fun updateLayout() {
        val layoutParams = rootLayout.layoutParams
        if (isTransparentBackground) {
            layoutParams.height = ScreenUtils.dpToPx(360f)
        } else {
            layoutParams.height = ScreenUtils.dpToPx(290f)
        }
        rootLayout.layoutParams = layoutParams
        recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Clones the current constraints and clears the three vertical anchors that differ between
        // modes before reconnecting them, so old and new connections never coexist. Opaque: the
        // image spans from the parent top to the tab bar, with cards 15dp above the tabs.
        // Transparent: the image starts 20dp below the top and ends at the icon, with cards pinned
        // to the parent bottom.
        ConstraintSet().also {
            it.clone(rootLayout)
            it.clear(backgroundImageView.id, TOP)
            it.clear(backgroundImageView.id, BOTTOM)
            it.clear(recyclerView.id, BOTTOM)

            if (!isTransparentBackground) {
                it.connect(backgroundImageView.id, TOP, PARENT_ID, TOP, 0)
                it.connect(backgroundImageView.id, BOTTOM, tabLayout.id, TOP, 0)
                it.connect(recyclerView.id, BOTTOM, tabLayout.id, TOP, ScreenUtils.dpToPx(15f))
            } else {
                it.connect(backgroundImageView.id, TOP, PARENT_ID, TOP, ScreenUtils.dpToPx(20f))
                it.connect(backgroundImageView.id, BOTTOM, iconImageView.id, TOP, 0)
                it.connect(recyclerView.id, BOTTOM, PARENT_ID, BOTTOM)
            }
            it.applyTo(rootLayout)
        }

        // A null tabBar leaves the tabs and separator visible.
        if (state.tabBar?.state == SelectionState.HIDDEN) {
            tabLayout.visibility = View.GONE
            separator.visibility = View.GONE
        } else {
            tabLayout.visibility = View.VISIBLE
            separator.visibility = View.VISIBLE
        }
    }

    /**
     * onBackClicked and onOptionsClicked are called from the click handlers set in applyTheme.
     */
    interface HeaderListener {
        fun onBackClicked()
        fun onOptionsClicked()
        fun onItemSelected(item: TitleItem)
    }

}
