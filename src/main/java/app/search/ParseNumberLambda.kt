/*
 * Parses the stored string with the default-locale NumberFormat when invoked.
 */
package app.search

import java.text.NumberFormat

private class ParseNumberLambda(private val input: String) : () -> Any {
    override fun invoke() = NumberFormat.getInstance().parse(input)
}
