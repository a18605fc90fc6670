/*
 * Provides helpers for finding cursor columns, building US-format date patterns, joining values
 * into an "a, b or c" list, updating an EditText only when its text differs, and turning string
 * codes into app types. joinWithOr also feeds the three unsupported-algorithm messages. Each
 * parser returns null for a null code, but they differ on unknown text: most return null while the
 * place parser wraps it as a custom place.
 */
package app.util

import android.database.Cursor
import android.text.Spanned
import android.widget.EditText
import app.enrollment.EnrollmentStatus
import app.nutrition.servings.ServingCalculator
import app.place.PlaceKind
import iq.d_2
import iq.h_2
import iq.n_2
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object DataUtils {
    /**
     * getColumnIndex gives -1 for an unknown name; the second lookup tries the name wrapped in
     * backticks and throws IllegalArgumentException if that is missing too.
     */
    fun getColumnIndexSafe(cursor: Cursor, name: String): Int {
        val index: Int = cursor.getColumnIndex(name)
        return if (index >= 0) index else cursor.getColumnIndexOrThrow("`$name`")
    }
    /**
     * Each call builds a new SimpleDateFormat pinned to Locale.US, so output ignores the device
     * locale; a MEDIUM date with a SHORT time gives the pattern "MMM d, yyyy h:mm a". Unknown
     * styles throw.
     */
    fun createDateFormat(dateStyle: Int, timeStyle: Int): DateFormat {
        val datePart = when (dateStyle) {
            DateFormat.FULL -> "EEEE, MMMM d, yyyy"
            DateFormat.LONG -> "MMMM d, yyyy"
            DateFormat.MEDIUM -> "MMM d, yyyy"
            DateFormat.SHORT -> "M/d/yy"
            else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
        }
        val timePart = when (timeStyle) {
            // FULL and LONG share one time pattern, the only one that includes the zone.
            DateFormat.FULL, DateFormat.LONG -> "h:mm:ss a z"
            DateFormat.MEDIUM -> "h:mm:ss a"
            DateFormat.SHORT -> "h:mm a"
            else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
        }
        return SimpleDateFormat("$datePart $timePart", Locale.US)
    }
    /**
     * Separators depend on position: three items give "a, b or c", two give "a or b", one gives
     * "a" and an empty collection gives an empty string. A null element throws through !!.
     */
    fun joinWithOr(strings: Collection<*>): String {
        val builder = StringBuilder()
        val array = strings.toTypedArray()
        for (i in array.indices) {
            if (i != 0) {
                if (i < array.size - 1) {
                    builder.append(", ")
                } else if (i == array.size - 1) {
                    builder.append(" or ")
                }
            }
            builder.append(array[i]!!.toString())
        }
        return builder.toString()
    }
    fun EditText.setTextIfChanged(value: CharSequence?) {
        val text: CharSequence? = this.text
        // Checks run from cheapest to costliest: same reference, a null on one side, differing
        // length, then content.
        val isChanged = when {
            value === text -> false
            value == null || text == null -> true
            value.length != text.length -> true
            // Spanned values are compared with equals so span differences can count as a change,
            // while plain text is compared char by char.
            value is Spanned -> value != text
            else -> {
                var differs = false
                for (i in 0 until value.length) {
                    if (value[i] != text[i]) {
                        differs = true
                        break
                    }
                }
                differs
            }
        }
        // setText and the cursor move run only on a change, so rebinding the same text leaves the
        // selection in place and text listeners unfired; after a change the cursor goes to the
        // end.
        if (isChanged) {
            this.setText(value)
        }

        if (isChanged) {
            this.setSelection(this.length())
        }
    }

    /**
     * The three message builders share one wording and list the allowed values through joinWithOr,
     * so each value's toString appears in the text.
     */
    fun unsupportedEncryptionMessage(enc: d_2, allowed: Collection<d_2>): String {
        return "Unsupported JWE encryption method $enc, must be ${joinWithOr(allowed)}"
    }
    fun unsupportedAlgorithmMessage(alg: h_2, allowed: Collection<h_2>): String =
        "Unsupported JWE algorithm $alg, must be ${joinWithOr(allowed)}"
    fun unsupportedSigningMessage(alg: n_2, allowed: Collection<n_2>): String =
        "Unsupported JWS algorithm $alg, must be ${joinWithOr(allowed)}"
    /**
     * Each literal is lowercased with the default locale on every call, but the input is not, so
     * "Cup" gives null; several spellings share a unit, such as "tbsp" and "tablespoon".
     */
    fun ServingCalculator.ServingUnit.Companion.fromVolumeUnitString(s: String?): ServingCalculator.ServingUnit? =
        when (s) {
            "cup".lowercase(Locale.getDefault()) -> ServingCalculator.ServingUnit.Cup
            "cups".lowercase(Locale.getDefault()) -> ServingCalculator.ServingUnit.Cups
            "ml".lowercase(Locale.getDefault()) -> ServingCalculator.ServingUnit.Milliliter
            "g".lowercase(Locale.getDefault()) -> ServingCalculator.ServingUnit.Gram
            "oz".lowercase(Locale.getDefault()) -> ServingCalculator.ServingUnit.OunceAbbrev
            "tsp".lowercase(Locale.getDefault()) -> ServingCalculator.ServingUnit.TeaspoonAbbrev
            "tbsp".lowercase(Locale.getDefault()) -> ServingCalculator.ServingUnit.TablespoonAbbrev
            "tablespoon".lowercase(Locale.getDefault()) -> ServingCalculator.ServingUnit.TablespoonAbbrev
            "teaspoon".lowercase(Locale.getDefault()) -> ServingCalculator.ServingUnit.TeaspoonAbbrev
            "lbs".lowercase(Locale.getDefault()) -> ServingCalculator.ServingUnit.Pound
            "ounce".lowercase(Locale.getDefault()) -> ServingCalculator.ServingUnit.OunceAbbrev
            else -> null
        }
    fun EnrollmentStatus.Companion.fromEnrollmentString(s: String?): EnrollmentStatus? =
        when (s) {
            "not_enrolled" -> EnrollmentStatus.NotEnrolled
            "enrolled" -> EnrollmentStatus.Enrolled
            "completed" -> EnrollmentStatus.Completed
            else -> null
        }
    fun PlaceKind.Companion.fromLocationTypeString(s: String?): PlaceKind? =
        when (s) {
            "home" -> PlaceKind.HomePlace
            "work" -> PlaceKind.WorkPlace
            "current" -> PlaceKind.CurrentLocation
            "approx" -> PlaceKind.ApproxLocation
            "explore" -> PlaceKind.ExplorePlace
            "pickup" -> PlaceKind.PickupPlace
            // null is matched before else so CustomPlace always receives a non-null string; any
            // unknown code becomes a custom place rather than null.
            null -> null
            else -> PlaceKind.CustomPlace(s)
        }
}
