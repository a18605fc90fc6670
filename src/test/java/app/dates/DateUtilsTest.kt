/*
 * Checks two date helpers. Start of day and a one-day shift must stay correct while eight threads
 * call them at once, and the weekday comparator must order a week from its reference day.
 */
package app.dates

import app.search.WeightedComparator
import app.weekday.Weekday
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The day bounds that the day's target lookup reads hold while screens load on several threads at once. */
class DateUtilsTest {
    @Test fun dayBoundsHoldAcrossThreads() {
        val pool = Executors.newFixedThreadPool(8)
        // Each of eight tasks counts its own wrong results and returns that count. The sum over
        // all futures must be zero, and get() rethrows any exception a task threw.
        val runs = (0 until 8).map { thread ->
            pool.submit<Int> {
                var wrong = 0
                for (i in 0 until 20_000) {
                    // Each thread covers thirty days, and threads start forty days apart. The hour
                    // cycles from 0 to 23, so every task crosses many midnights at varied hours.
                    val date = Date(1_700_000_000_000L + (thread * 40 + i % 30) * 86_400_000L + i % 24 * 3_600_000L)
                    // A throw becomes null, which never equals expected, so it is counted as
                    // wrong.
                    val start = runCatching { DateUtils.startOfDay(date) }.getOrNull()
                    val expected = Calendar.getInstance().apply { time = date; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.time
                    // A one-day shift may last from 23 to 25 hours (82,800,000 to 90,000,000 ms),
                    // so days with a daylight-saving change still pass.
                    if (start != expected || DateOffset.of(1).shift(date, 1).time - date.time !in 82_800_000L..90_000_000L) wrong++
                }
                wrong
            }
        }
        assertEquals(0, runs.sumOf { it.get() })
        pool.shutdown()
        pool.awaitTermination(5, TimeUnit.SECONDS)
    }

    /** A week sorted from a Wednesday reference runs Wednesday to Tuesday, and Tuesday does not tie with Wednesday. */
    @Test fun weekSortedFromReferenceDay() {
        val week = listOf(Weekday.Sunday, Weekday.Monday, Weekday.Tuesday, Weekday.Wednesday, Weekday.Thursday, Weekday.Friday, Weekday.Saturday)
        val comparator = WeightedComparator<Weekday>(Weekday.Wednesday)
        assertEquals(listOf(Weekday.Wednesday, Weekday.Thursday, Weekday.Friday, Weekday.Saturday, Weekday.Sunday, Weekday.Monday, Weekday.Tuesday), week.sortedWith(comparator))
        assertNotEquals(0, comparator.compare(Weekday.Tuesday, Weekday.Wednesday))
    }
}
