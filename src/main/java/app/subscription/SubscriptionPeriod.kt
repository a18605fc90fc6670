package app.subscription

/**
 * A store subscription period ("P1W", "P6M", "P1Y") read as a number of months; weeks and days
 * round down, and a missing or unreadable period counts as one month.
 */
class SubscriptionPeriod private constructor(val value: Int) {
    companion object {
        private val PATTERN = Regex("""P(?:(\d+)Y)?(?:(\d+)M)?(?:(\d+)W)?(?:(\d+)D)?""")

        fun of(period: String?): SubscriptionPeriod {
            val match = period?.let { PATTERN.matchEntire(it) } ?: return SubscriptionPeriod(1)
            val (years, months, weeks, days) = match.destructured
            val total = (years.toIntOrNull() ?: 0) * 12 + (months.toIntOrNull() ?: 0) +
                ((weeks.toIntOrNull() ?: 0) * 7 + (days.toIntOrNull() ?: 0)) / 30
            return SubscriptionPeriod(if (total > 0) total else 1)
        }
    }
}
