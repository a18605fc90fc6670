package app.progress2

import android.content.Context
import com.calnolix.calnolix.RootApp
import java.util.concurrent.atomic.AtomicLong

/**
 * Set-up state of the event-logging SDK: the application context, its application id and the byte
 * step between upload progress callbacks.
 */
object SdkCore {
    @JvmField
    val progressThreshold = AtomicLong(65536L)

    @Volatile
    private var applicationId: String? = null

    fun setApplicationId(id: String?) {
        applicationId = id
    }

    @JvmStatic
    fun getApplicationId(): String? = applicationId

    /** Throws until the application has been created. */
    @JvmStatic
    fun getApplicationContext(): Context = RootApp.shared.applicationContext

    /** Whether the user limited the use of event data, as stored in the SDK's preferences. */
    @JvmStatic
    fun isEventDataUsageLimited(context: Context?): Boolean =
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getBoolean("limitEventUsage", false) ?: false

    const val PREFS = "app.sdk.appEventPreferences"
}
