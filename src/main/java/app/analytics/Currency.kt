package app.analytics

/**
 * Currencies that purchase events are reported in, by ISO code.
 */
enum class Currency {
    USD, EUR, GBP, CAD, AUD
}
