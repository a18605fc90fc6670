package app.analytics

import java.io.Serializable

/**
 * An on/off state sent as a user property.
 */
sealed class Toggle(val state: AnalyticsValue) : Serializable {
    object Enabled : Toggle(ofString("Enabled"))
    object Disabled : Toggle(ofString("Disabled"))
}
