package app.reducer

import androidx.annotation.StringRes
import com.calnolix.calnolix.RootApp

/**
 * Resolves an app string; [description] names the call site and is not shown.
 */
object ResourceFormatter {
    fun format(@StringRes resId: Int, description: String): String = RootApp.shared.getString(resId)
}
