package dietlookup

import app.tier2.Tier

/** Dietary preference levels 1 to 6; unknown or missing levels give null. */
fun Tier.Companion.fromLevel(level: Int?): Tier? = when (level) {
    1 -> Tier.Level1
    2 -> Tier.Level2
    3 -> Tier.Level3
    4 -> Tier.Level4
    5 -> Tier.Level5
    6 -> Tier.Level6
    else -> null
}
