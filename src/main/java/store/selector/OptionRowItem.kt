/*
 * Binds a selectable option row with a title, a subtitle, a circular icon loaded by Glide, a
 * checkmark, and a horizontal nested list of attribute cards. The caller passes in the adapter for
 * that nested list. bind first attaches the nested RecyclerView to that adapter with a decoration
 * and a layout manager. It then replaces the adapter's contents with one Section of attribute
 * items, loads the icon, and applies colors chosen by isSelected. equals and hashCode use only the
 * wrapped item, and getId comes from the hash of the item's id.
 */
package store.selector

import com.calnolix.calnolix.R
import java.util.Objects
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.xwray.groupie.Section
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class OptionRowItem(
    val item: app.options.ListItem.OptionItem,
    val adapter: GroupAdapter<GroupieViewHolder>,
    var context: android.content.Context
) : Item() {
    /**
     * Read once at construction, so a new state needs a new OptionRowItem.
     */
    val model: app.options.OptionRow = item.state

    lateinit var  titleTextView: android.widget.TextView
    lateinit var  subtitleTextView: android.widget.TextView
    lateinit var  iconImageView: android.widget.ImageView
    lateinit var  checkmarkImageView: android.widget.ImageView
    lateinit var  recyclerView: androidx.recyclerview.widget.RecyclerView

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as android.widget.TextView
        subtitleTextView = viewHolder.findCachedView(R.id.subtitleTextView) as android.widget.TextView
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as android.widget.ImageView
        checkmarkImageView = viewHolder.findCachedView(R.id.checkmarkImageView) as android.widget.ImageView
        recyclerView = viewHolder.findCachedView(R.id.recyclerView) as androidx.recyclerview.widget.RecyclerView

        // The adapter belongs to the caller, and every bind of this row replaces all of its
        // groups.
        recyclerView.adapter = adapter

        val itemDecorationCount = recyclerView.itemDecorationCount
        for (i in 0 until itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }
        recyclerView.addItemDecoration(app.calsatra.RowItemDecoration())
        // The layout is horizontal and not reversed, so attribute cards scroll sideways in list
        // order.
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)

        // Each attribute card becomes one item, and all of them go into a single Section. If
        // attributeCards is empty, that wrapper is still built, with no items.
        model.attributeCards.map {
            app.calsatra.VelviLioAttributeItem(state = it)
        }.let {
            Section().apply {
                update(it)
                // The adapter's whole group list becomes this one Section, and true asks Groupie's
                // diff to detect moved items.
                adapter.update(listOf(this), true)
            }
        }

        // While the image loads, the placeholder is iconImage's crop value, or the clear color
        // when that is null. The loaded image is cropped to a circle and cross-faded in.
        com.bumptech.glide.Glide.with(context)
            .load(model.iconImage?.url)
            .transform(CircleCrop())
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .placeholder(model.iconImage?.crop ?: R.color.clear)
            .into(iconImageView)

        // For example, when isSelected is true the title, subtitle and checkmark all use the
        // primary color; when it is false they use black, gray and extra light gray.
        val titleColor = if (model.isSelected) app.ui.theme.ThemeColor.PrimaryColor else app.ui.theme.ThemeColor.BlackColor
        val subtitleColor = if (model.isSelected) app.ui.theme.ThemeColor.PrimaryColor else app.ui.theme.ThemeColor.GrayColor
        val checkColor = if (model.isSelected) app.ui.theme.ThemeColor.PrimaryColor else app.ui.theme.ThemeColor.ExtraLightGrayColor

        titleColor.tintText(titleTextView)
        subtitleColor.tintText(subtitleTextView)
        checkColor.tintImage(checkmarkImageView)
        app.text.spans.FontStyle.Body2.applyTo(titleTextView)
        app.text.spans.FontStyle.Paragraph.applyTo(subtitleTextView)

        titleTextView.text = model.titleText
        subtitleTextView.text = model.subtitleText
        // The icon value is converted with toInt to a drawable id. When checkmarkIcon is null, the
        // checkmark view is left as it was.
        model.checkmarkIcon?.let {
            checkmarkImageView.setImageResource(it.toInt())
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other?.javaClass != OptionRowItem::class.java) {
            false
        } else if (other is OptionRowItem) {
            item == other.item
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(*arrayOf(item))
    }

    /**
     * The Int hash of item.id is widened to Long, so ids with equal hashes share a row id.
     */
    override fun getId() = item.id.hashCode().toLong()

    override fun getLayout() = R.layout.store_selector_row_option
}
