package app.analytics

import java.io.Serializable

/**
 * The channel a purchase was made through.
 */
sealed class Channel(val value: AnalyticsValue) : Serializable {
    object Default : Channel(ofString("App"))
}
