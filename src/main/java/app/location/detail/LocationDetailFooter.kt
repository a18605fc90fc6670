/*
 * Shows one gray-tinted image row for a location detail list, identified by its drawable resource.
 */
package app.location.detail

import androidx.databinding.ViewDataBinding
import app.databinding.ImageBinding
import app.ui.theme.ThemeColor
import app.groupie.binding.DataBindingItem
import com.calnolix.calnolix.R
import java.util.Objects

class LocationDetailFooter(
    private val imageResId: Int = com.calnolix.calnolix.R.drawable.common_graphic_powered_by_google
) : DataBindingItem<ImageBinding>() {

    private lateinit var binding: ImageBinding

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        return when (other) {
            is LocationDetailFooter -> (imageResId == other.imageResId)
            else -> super.equals(other)
        }
    }

    /**
     * Equality, hash and item id all come from imageResId, so two footers with the same image
     * count as the same item.
     */
    override fun hashCode(): Int = Objects.hash(imageResId)

    /**
     * The id is the resource id widened to Long, so it stays the same across rebinds.
     */
    override fun getId(): Long = imageResId.toLong()

    override fun bind(viewBinding: ImageBinding, position: Int) {
        binding = viewBinding as ImageBinding

        // The gray tint is applied to the image view before the image resource is set.
        ThemeColor.GrayColor.tintImage(binding.imageView)

        binding.imageView.setImageResource(imageResId)
    }

    override fun getLayout(): Int = R.layout.location_detail_footer
}
