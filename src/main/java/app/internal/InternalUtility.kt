package app.internal

import android.content.Context
import app.progress2.SdkCore

object InternalUtility {
    /** True when the stored data processing options restrict event data (the "LDU" option). */
    @JvmStatic
    fun isRestricted(): Boolean {
        val options = SdkCore.getApplicationContext()
            ?.getSharedPreferences(SdkCore.PREFS, Context.MODE_PRIVATE)
            ?.getString("data_processing_options", null) ?: return false
        return options.contains("\"LDU\"")
    }
}
