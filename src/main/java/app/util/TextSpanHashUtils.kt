/*
 * Gathers unrelated helpers: spannable text styled with a theme color, with a font and size, or
 * with a typeface over the first case-insensitive match of a search string; HTML parsing into
 * Spanned; finding or adding a tagged NavHostFragment; label-to-ProductSource mapping; and a
 * 64-bit byte-array hash. hash64 picks a branch by input length, reads words through readLongLE
 * and readIntLE, and mixes them with hashCombine. Inputs over 64 bytes are processed in 64-byte
 * blocks, with running state kept in two LongArray pairs that weakHashWithSeeds overwrites each
 * round. The span helpers share no state and each returns a new SpannableString.
 */
package app.util

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.q_2
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.product.source.ProductSource
import app.text.spans.CodeStyleSpan
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.nimbusds.jose.util.IntegerOverflowException
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ml.ConfigHolder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.regex.Pattern

object TextSpanHashUtils {
    @JvmField
    var configHolder: ConfigHolder? = null

    /**
     * Colors the whole text; the ThemeColor resource is resolved to an ARGB int through the given
     * context.
     */
    fun applyColorSpan(text: CharSequence, fgColor: ThemeColor, context: Context): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, fgColor.colorRes)),
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun applyFontSpan(
        text: CharSequence,
        fgFont: FontStyle,
        context: Context
    ): SpannableString {
        val spannableString = SpannableString(text)
        // Both the typeface and the size are required; if either is missing, an unstyled copy of
        // the text is returned.
        val customTypeface = context.let { fgFont.loadTypeface(it) }

        if (customTypeface == null) {
            return spannableString
        }

        val size = fgFont.resolveSizeSp(context.resources)

        if (size == null) {
            return spannableString
        }

        // The true flag makes the size count as density-independent pixels, so a resolved 14
        // renders as 14dp on every screen.
        spannableString.setSpan(
            AbsoluteSizeSpan(size, true),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            CodeStyleSpan(customTypeface),
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Styles only the first match. The match ignores case because both the pattern and the text
     * are lowercased with the default locale. A null matchString or a missing typeface returns the
     * text unstyled.
     */
    fun highlightMatches(
        text: CharSequence,
        fgFont: FontStyle,
        matchString: String?,
        context: Context
    ): SpannableString {
        val spannableString = SpannableString(text)
        val customTypeface = fgFont.loadTypeface(context)

        // Helper function to escape special regex characters to make regex safe for Pattern.compile()
        fun escapeRegexString(str: String): String {
            val charsToEscape = listOf(
                "\\", "^", "$", "{", "}", "[", "]", "(", ")",
                ".", "*", "+", "?", "|", "<", ">", "-", "&", "%"
            )
            var escaped = str.trim()
            // The backslash comes first in the list, so backslashes added later for other
            // characters are not escaped again. For example, " a.b " becomes a\.b after trimming
            // and escaping.
            for (char in charsToEscape) {
                if (escaped.contains(char)) {
                    escaped = escaped.replace(char, "\\$char")
                }
            }
            return escaped.lowercase(Locale.getDefault())
        }

        if (customTypeface == null) {
            return spannableString
        }

        val regexString = matchString?.let { escapeRegexString(it) }

        fun applySpan(matchRegexString: String, text: CharSequence) {
            val pattern = Pattern.compile(matchRegexString)
            // Match offsets come from the lowercased copy of the text and are applied to the
            // original text's spannable.
            val matcher = pattern.matcher(text.toString().lowercase(Locale.getDefault()))

            if (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                // INCLUSIVE_EXCLUSIVE lets the span grow when text is inserted at its start but
                // not at its end.
                spannableString.setSpan(CodeStyleSpan(customTypeface), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // Any failure while compiling or matching is printed and swallowed, and the text is
        // returned without a highlight.
        try {
            regexString?.let { applySpan(it, text) }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return spannableString
    }

    @Throws(IntegerOverflowException::class)
    fun encodeBitLength(data: ByteArray): ByteArray {
        val bitLength = q_2.A(data)
        // ByteBuffer defaults to big-endian order, so the returned value is always 8 bytes with
        // the most significant byte first.
        return ByteBuffer.allocate(8).putLong(bitLength.toLong()).array()
    }

    // The extra arguments are accepted but not used.
    fun fromHtml(text: CharSequence, option: Int?, mask: Int): Spanned {
        return if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text.toString())
        }
    }

    fun toSpanned(text: CharSequence): Spanned = fromHtml(text, null, 0)

    fun findOrCreateNavHost(
        fragmentManager: FragmentManager,
        tag: String,
        graphResId: Int,
        containerId: Int
    ): NavHostFragment {
        // If the tag belongs to a fragment that is not a NavHostFragment, the cast throws
        // ClassCastException.
        val fragment = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
        if (fragment == null) {
            val newFragment = NavHostFragment.create(graphResId)
            val transaction = fragmentManager.beginTransaction()
            transaction.add(containerId, newFragment, tag)
            // commit() schedules the transaction and does not run it at once, so the returned
            // fragment may not be attached yet.
            transaction.commit()
            return newFragment
        }
        return fragment
    }

    fun concatOrNull(first: CharSequence?, second: CharSequence?): CharSequence? {
        // TextUtils.concat keeps spans from both parts. If either argument is null, the result is
        // null and nothing is concatenated.
        return if (first != null && second != null) TextUtils.concat(first, second) else null
    }

    /**
     * This extension is declared inside the object, so callers need TextSpanHashUtils in scope.
     * Labels must match exactly, including case and spacing, and any other label yields null.
     */
    fun ProductSource.Companion.fromLabel(label: String?): ProductSource? {
        return when (label) {
            "Brand" -> ProductSource.BrandSource
            "Generic" -> ProductSource.GenericSource
            "Quick Add" -> ProductSource.QuickAddSource
            "Created" -> ProductSource.CreatedSource
            else -> null
        }
    }

    /**
     * Assembles four bytes with the first byte least significant. For example, bytes 01 02 03 04
     * give 0x04030201. Masking with 0xFF stops sign extension of negative bytes. offset+3 must lie
     * within data.
     */
    fun readIntLE(data: ByteArray, offset: Int): Int {
        return ((data[offset].toInt() and 0xFF)) or
                ((data[offset + 1].toInt() and 0xFF) shl 8) or
                ((data[offset + 2].toInt() and 0xFF) shl 16) or
                ((data[offset + 3].toInt() and 0xFF) shl 24)
    }

    /**
     * Mixes the two words in three rounds. Each round multiplies by mul, and the last two first
     * fold the high 17 bits down with an unsigned shift by 47. b is folded in again during the
     * second round.
     */
    fun hashCombine(a: Long, b: Long, mul: Long): Long {
        var result = (a xor b) * mul
        result = (result xor (result ushr 47) xor b) * mul
        return (result xor (result ushr 47)) * mul
    }

    private val k0 = -4348849565147123417L
    private val k1 = -5435081209227447693L
    private val k2 = -7286425919675154353L

    /**
     * Moves bits right by distance, wrapping the low bits into the top. The shift distance is
     * masked to 6 bits, as Kotlin Long shifts always are.
     */
    private inline fun Long.rotateRight(distance: Int): Long {
        return (this shl (64 - distance)) or (this ushr distance)
    }

    /**
     * Reads 32 bytes from offset as four longs, seeds them with a and b, and writes two mixed
     * words into result[0] and result[1]. offset+32 must not exceed data.size. Callers pass their
     * own state array as result, and its old values are read into the arguments before they are
     * overwritten.
     */
    fun weakHashWithSeeds(
        data: ByteArray,
        offset: Int,
        a: Long,
        b: Long,
        result: LongArray
    ) {
        val w = readLongLE(data, offset)
        val x = readLongLE(data, offset + 8)
        val y = readLongLE(data, offset + 16)
        val z = readLongLE(data, offset + 24)

        var a = a + w
        var b = (b + a + z).rotateRight(21)
        val c = a
        a += x + y
        b += a.rotateRight(44)
        result[0] = a + z
        result[1] = b + c
    }

    fun hash64(data: ByteArray): Long {
        var len = data.size
        if (len < 0 || len > data.size) {
            throw IndexOutOfBoundsException("Out of bound index with offput: ${0} and length: $len")
        }
        val offset = 0
        // Branches by length: 0, 1 to 3, 4 to 7, 8 to 16, 17 to 32, 33 to 64, and more than 64
        // bytes.
        if (len <= 32) {
            if (len <= 16) {
                // For 8 to 16 bytes, the first and last 8 bytes are read. They overlap when len is
                // under 16.
                if (len >= 8) {
                    val mul = k2 + (len shl 1)
                    val a = k2 + readLongLE(data, 0)
                    val b = readLongLE(data, len + offset - 8)
                    val c = b.rotateRight(37) * mul + a
                    val d = (a.rotateRight(25) + b) * mul
                    return hashCombine(c, d, mul)
                }
                if (len >= 4) {
                    val mul = k2 + (len shl 1)
                    // Masking keeps the 32-bit read unsigned. For 4 to 7 bytes, the first and last
                    // 4 bytes are read, so a 5-byte input reads bytes 0 to 3 and 1 to 4.
                    val a = readIntLE(data, 0).toLong() and 0xFFFFFFFFL
                    return hashCombine(len + (a shl 3), readIntLE(data, len + offset - 4).toLong() and 0xFFFFFFFFL, mul)
                }
                if (len > 0) {
                    // For 1 to 3 bytes, the first, middle (len shr 1) and last bytes are used. For
                    // len 3, a = b0 + (b1 shl 8) and b = 3 + (b2 shl 2).
                    val a = ((data[0].toInt() and 0xFF) + ((data[offset + (len shr 1)].toInt() and 0xFF) shl 8)).toLong()
                    val b = (len + ((data[offset + len - 1].toInt() and 0xFF) shl 2)).toLong()
                    val c = (a * k2) xor (b * k0)
                    return (c xor (c ushr 47)) * k2
                }
                return k2
            }
            // For 17 to 32 bytes, the first 16 and the last 16 bytes are mixed.
            val mul = k2 + (len shl 1)
            val a = readLongLE(data, 0) * k1
            val b = readLongLE(data, 8)
            val c = readLongLE(data, offset + len - 8) * mul
            val d = readLongLE(data, offset + len - 16) * k2
            return hashCombine((a + b).rotateRight(43) + c.rotateRight(30) + d, a + (b + k2).rotateRight(18) + c, mul)
        }
        // For 33 to 64 bytes, the first 32 and the last 32 bytes are mixed. The second half is
        // seeded from e and f of the first half.
        if (len <= 64) {
            val mul = k2 + (len shl 1)
            val a = readLongLE(data, 0) * k2
            val b = readLongLE(data, 8)
            val c = readLongLE(data, offset + len - 8) * mul
            val d = readLongLE(data, offset + len - 16) * k2
            val e = (a + b).rotateRight(43) + c.rotateRight(30) + d
            val f = hashCombine(e, a + (b + k2).rotateRight(18) + c, mul)
            val g = readLongLE(data, 16) * mul
            val h = readLongLE(data, 24)
            val i = (e + readLongLE(data, offset + len - 32)) * mul
            val j = (f + readLongLE(data, offset + len - 24)) * mul
            return hashCombine((g + h).rotateRight(43) + i.rotateRight(30) + j, g + (h + a).rotateRight(18) + i, mul)
        }
        var x = 2480279821605975764L
        val v = LongArray(2)
        val w = LongArray(2)
        var y = readLongLE(data, 0) + 95310865018149119L
        // Decrementing len lets end land on the last full block boundary before the final 64
        // bytes. For 100 bytes, len becomes 99, end is 64, tail is 35 and last is 36, so the final
        // round reads bytes 36 to 99. For 128 bytes, end is 64 and last is 64.
        len--
        val end = ((len / 64) shl 6) + offset
        val tail = len and 0x3f
        val last = end + tail - 63
        var z = 1390051526045402406L
        var pos = 0
        while (true) {
            val sumX = y + x + v[0]
            val mixedX = (readLongLE(data, pos + 8) + sumX).rotateRight(37) * k1
            val sumY = x + v[1]
            val mixedY = (readLongLE(data, pos + 48) + sumY).rotateRight(42) * k1
            val nextZ = mixedX xor w[1]
            val v0 = v[0]
            x = readLongLE(data, pos + 40) + v0 + mixedY
            y = (z + w[0]).rotateRight(33) * k1
            weakHashWithSeeds(data, pos, v[1] * k1, nextZ + w[0], v)
            weakHashWithSeeds(data, pos + 32, w[1] + y, readLongLE(data, pos + 16) + x, w)
            pos += 64
            // Since len is at least 64 after the decrement, end is a positive multiple of 64, and
            // pos reaches it exactly.
            if (pos == end) {
                // Final round over the last 64 bytes
                val mul = ((nextZ and 0xffL) shl 1) + k1
                w[0] += tail.toLong()
                v[0] += w[0]
                w[0] += v[0]
                val lastSumX = y + x + v[0]
                val lastMixedX = (readLongLE(data, last + 8) + lastSumX).rotateRight(37) * mul
                val lastSumY = x + v[1]
                val lastMixedY = (readLongLE(data, last + 48) + lastSumY).rotateRight(42) * mul
                val finalX = lastMixedX xor (w[1] * 9L)
                val scaledV0 = v[0] * 9L
                val finalY = readLongLE(data, last + 40) + scaledV0 + lastMixedY
                val finalZ = (nextZ + w[0]).rotateRight(33) * mul
                weakHashWithSeeds(data, last, v[1] * mul, finalX + w[0], v)
                weakHashWithSeeds(data, last + 32, w[1] + finalZ, readLongLE(data, last + 16) + finalY, w)
                return hashCombine(
                    android.support.v4.media.a_2.a(
                        (finalY ushr 47) xor finalY,
                        k0,
                        hashCombine(v[0], w[0], mul),
                        finalX
                    ),
                    hashCombine(v[1], w[1], mul) + finalZ,
                    mul
                )
            }
            // z is carried into the next block only when the loop continues. The final round uses
            // nextZ directly.
            z = nextZ
        }
    }

    fun readLongLE(data: ByteArray, offset: Int): Long {
        // wrap(data, offset, 8) positions the buffer at offset and throws
        // IndexOutOfBoundsException if fewer than 8 bytes remain.
        val buffer = ByteBuffer.wrap(data, offset, 8)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        return buffer.long
    }
}
