/*
 * Draws one SavedLocation as a card in a Groupie list. bind looks up the cached views and forces
 * the root to the width given at construction. It then tints the icon and text by whether the
 * location's state is selected, and sets that state's icon and title.
 */
package app.locationtype.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.locationsearch.SavedLocation
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class LocationTypeCardHolder(
        val item: SavedLocation,
        val width: Int
) : Item() {
    val data = item.state
    /**
     * These views are set only in bind, so reading them before the first bind throws.
     */
    lateinit var rootLayout: ConstraintLayout
    lateinit var imageView: ImageView
    lateinit var textView: TextView

    override fun getLayout() = R.layout.location_detail_card_location_type

    /**
     * Every holder whose location has the same runtime class gets the same id, so the id cannot
     * tell two such locations apart.
     */
    override fun getId() = item.javaClass.name.hashCode().toLong()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val holder = viewHolder as GroupieViewHolder
        this.rootLayout = holder.findCachedView(R.id.rootLayout) as ConstraintLayout
        this.imageView = holder.findCachedView(R.id.imageView) as ImageView
        this.textView = holder.findCachedView(R.id.textView) as TextView

        var params = rootLayout.layoutParams
        params.width = width
        rootLayout.layoutParams = params


        val color = if (data.isSelected) ThemeColor.PrimaryColor else ThemeColor.LightGrayColor
        color.tintImage(imageView)
        color.tintText(textView)
        imageView.setImageResource(data.icon)
        textView.setText(data.titleText)
    }

}
