/*
 * Wraps indexOfFirst so that a miss becomes null; every other lookup here, member or extension,
 * hands off to indexOfFirstOrNull.
 */
package app.util

/**
 * Index lookups that give null instead of -1 when nothing matches.
 */
object ListUtils {
    /**
     * Only the first match counts: for [2, 5, 5] matching 5 this gives 1, and an empty list gives
     * null.
     */
    fun <T> indexOfFirstOrNull(items: List<T>, matcher: (T) -> Boolean): Int? =
        items.indexOfFirst(matcher).takeIf { it >= 0 }

    fun <T> findIndex(items: List<T>, matcher: (T) -> Boolean): Int? = indexOfFirstOrNull(items, matcher)

    fun <T> indexOfFirst(list: List<T>, selector: (T) -> Boolean): Int? = indexOfFirstOrNull(list, selector)
}

fun <T> List<T>.indexOfFirstOrNull(matcher: (T) -> Boolean): Int? = ListUtils.indexOfFirstOrNull(this, matcher)
fun <T> List<T>.findIndex(matcher: (T) -> Boolean): Int? = ListUtils.indexOfFirstOrNull(this, matcher)
fun <T> List<T>.indexOfMatch(matcher: (T) -> Boolean): Int? = ListUtils.indexOfFirstOrNull(this, matcher)
