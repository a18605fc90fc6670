package app.diary.items

import java.io.Serializable

/**
 * Serializable, so every field type, including TitleItem, must be Serializable as well.
 */
data class SummaryPage(
    var titleLeft: String? = null,
    var subtitleLeft: String? = null,
    var titleMiddle: String? = null,
    var subtitleMiddle: String? = null,
    var titleRight: String? = null,
    var subtitleRight: String? = null,
    var mainRingProgress: Double = 0.0,
    var overRingProgress: Double = 0.0,
    var button: TitleItem? = null
) : Serializable
