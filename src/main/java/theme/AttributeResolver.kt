package theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

object AttributeResolver {

    /**
     * The resource id that theme attribute [attr] points at; throws when the theme lacks it, naming
     * the [component] that needs it.
     */
    fun resolveStyle(context: Context, @AttrRes attr: Int, component: String?): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) {
            throw IllegalArgumentException(
                "$component requires a value for the ${context.resources.getResourceName(attr)} attribute in the theme"
            )
        }
        return value.resourceId
    }
}
