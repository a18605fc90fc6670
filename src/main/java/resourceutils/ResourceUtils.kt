package resourceutils

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.DimenRes

object ResourceUtils {

    /**
     * A plain number kept as a dimension resource (e.g. items per row).
     */
    fun getFloat(resources: Resources, @DimenRes id: Int): Float {
        val value = TypedValue()
        resources.getValue(id, value, true)
        return value.float
    }
}
