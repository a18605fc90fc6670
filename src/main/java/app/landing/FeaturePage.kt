package app.landing

import androidx.annotation.DrawableRes

/**
 * Feature listing page
 */
data class FeaturePage(
    @DrawableRes val imageRes: Int,
    val titleText: CharSequence,
    val subtitleText: CharSequence
)
