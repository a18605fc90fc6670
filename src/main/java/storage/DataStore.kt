package storage

import android.content.Context

/**
 * The app's private key-value store on the device.
 */
class DataStore(context: Context) {
    private val prefs = context.getSharedPreferences("app.storage", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
