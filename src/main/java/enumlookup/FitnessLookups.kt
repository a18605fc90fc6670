package enumlookup

import app.model.unit.HeightUnitOption
import app.model.value.TaggedValue

// Lookups of the fitness profile's values from the codes the API and the store keep; unknown or
// missing codes give null.

fun HeightUnitOption.Companion.fromUnitString(value: String?): HeightUnitOption? =
    listOf(HeightUnitOption.Imperial, HeightUnitOption.Metric).firstOrNull { it.value == value }

/** Body type levels 1 to 6. */
fun app.tier.Tier.Companion.fromLevel(level: Int?): app.tier.Tier? = when (level) {
    1 -> app.tier.Tier.TierOne
    2 -> app.tier.Tier.TierTwo
    3 -> app.tier.Tier.TierThree
    4 -> app.tier.Tier.TierFour
    5 -> app.tier.Tier.TierFive
    6 -> app.tier.Tier.TierSix
    else -> null
}

/** Gender codes 1 and 2. */
fun TaggedValue.Companion.toType(code: Int?): TaggedValue? = when (code) {
    1 -> TaggedValue.PrimaryValue.instance
    2 -> TaggedValue.SecondaryValue.instance
    else -> null
}
