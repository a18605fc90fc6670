package theme

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.appcompat.content.res.AppCompatResources

object ThemeColors {

    /**
     * The color list at [index]: a referenced color resource is loaded with the theme, a literal
     * color becomes a one-color list; transparent when the attribute is unset.
     */
    fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) AppCompatResources.getColorStateList(context, resourceId)?.let { return it }
        }
        return attributes.getColorStateList(index) ?: ColorStateList.valueOf(0)
    }
}
