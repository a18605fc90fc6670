/*
 * Renders a footer row whose image comes from the Footer state: bind finds the image view, tints
 * it gray, then sets the state's graphic. Equality and hashCode both rest on the state alone.
 */
package location.detail

import android.widget.ImageView
import com.calnolix.calnolix.R
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.locationsearch.Footer
import app.lifecycle2.LifecycleAdapter
import app.ui.theme.ThemeColor
import java.util.Objects

class LocationDetailFooterItem(
    private val state: Footer
) : LifecycleAdapter() {

    private lateinit var imageView: ImageView

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return if (other is LocationDetailFooterItem) state == other.state else super.equals(other)
    }

    override fun hashCode() = Objects.hash(this.state)

    /**
     * Derived from the state's class name, so two footers with different states of the same class
     * get the same id.
     */
    override fun getId() = state.className.hashCode().toLong()

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)
        imageView = viewHolder.findCachedView(R.id.imageView) as ImageView
        ThemeColor.GrayColor.tintImage(imageView)
        imageView.setImageResource(state.graphic)
    }

    override fun getLayout() = R.layout.location_detail_footer
}
