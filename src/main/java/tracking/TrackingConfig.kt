/*
 * Builds the tracking settings from the manifest's meta-data. Tracking is on by default, and a
 * missing package or meta-data block falls back to those defaults.
 */
package tracking

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the tracking settings from the manifest's meta-data; tracking is on unless
 * "tracking.enabled" is false.
 */
class TrackingConfig(val appId: String?, val enabled: Boolean) {
    companion object {
        @JvmStatic var setting: Boolean = true

        @JvmStatic
        fun readSetting(context: Context): Boolean = metaData(context)?.getBoolean("tracking.enabled", true) ?: true

        /**
         * enabled comes from setting, not from the manifest, so the manifest's flag applies only
         * once readSetting's result has been stored in setting.
         */
        @JvmStatic
        fun readConfig(context: Context): TrackingConfig =
            TrackingConfig(metaData(context)?.getString("tracking.app_id"), setting)

        private fun metaData(context: Context) = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
