package app.belrovex.adapter

import android.widget.ImageView
import app.food.list.Footer
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import com.calnolix.calnolix.R
import java.util.Objects

/**
 * A model for the footer item of a search widget.
 * @property state the footer state
 * @property imageView the image view
 */
class SearchFooterItem(private val state: Footer): LifecycleAdapter() {
    private lateinit var imageView: ImageView

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a subclass instance is never equal even with the same
        // state, which keeps equals symmetric.
        if (other?.javaClass != SearchFooterItem::class.java) return false
        return if (other is SearchFooterItem) state == other.state
        else super.equals(other)
    }

    /**
     * Hashes only state, matching equals, so equal items always share a hash.
     */
    override fun hashCode(): Int = Objects.hash(state)

    /**
     * The id is the hash of the state class name, so every footer shares it.
     */
    override fun getId(): Long = state.className.hashCode().toLong()

    override fun getLayout(): Int = R.layout.search_footer

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)
        imageView = viewHolder.findCachedView(R.id.imageView) as ImageView
        imageView.setImageResource(state.graphic)
    }
}
