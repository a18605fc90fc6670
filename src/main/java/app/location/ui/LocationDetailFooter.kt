/*
 * Shows a footer image in the location detail list. bind runs the base LifecycleAdapter binding
 * first and then sets the image view to the state's graphic resource. Equality and hashCode follow
 * the whole Footer state, while getId hashes only state.className.
 */
package app.location.ui

import android.widget.ImageView
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import com.calnolix.calnolix.R
import app.locationsearch.Footer
import kotlinx.android.synthetic.main.location_detail_footer.*
import java.util.Objects

class LocationDetailFooter(
    private val state: Footer
) : LifecycleAdapter() {

    lateinit var imageView: ImageView

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return when (other) {
            is LocationDetailFooter -> this.state == other.state
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(state)
    }

    /**
     * Two footers with the same className share an id even when their states differ and compare
     * unequal.
     */
    override fun getId(): Long {
        return state.className.hashCode().toLong()
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)
        imageView = viewHolder.imageView
        imageView.setImageResource(state.graphic)
    }

    override fun getLayout(): Int {
        return R.layout.location_detail_footer
    }
}
