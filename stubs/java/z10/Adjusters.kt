// Stands in for ThreeTenBP's TemporalAdjusters under the renamed names the code imports.
package z10

typealias Adjusters = org.threeten.bp.temporal.TemporalAdjusters
typealias d_2 = org.threeten.bp.temporal.TemporalAdjusters
