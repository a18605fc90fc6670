package tierlookup

import app.model.tier.Tier

/** Activity level codes 1 to 4; unknown or missing codes give null. */
fun Tier.Companion.fromIntCode(code: Int?): Tier? = when (code) {
    1 -> Tier.TierOne
    2 -> Tier.TierTwo
    3 -> Tier.TierThree
    4 -> Tier.TierFour
    else -> null
}
