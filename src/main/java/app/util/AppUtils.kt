/*
 * Top-level helpers that share no state except the lifecycle's stored scope reference, grouped by
 * task. Script-engine array extensions run a callback over elements to fold them or collect
 * results, and date helpers convert between Date, Calendar and ThreeTen types and sort an hour
 * into one of three parts of the day. The AES-CBC functions layer: encryptAesCbcHmac splits its
 * key, calls aesCbcEncrypt, which builds its Cipher through createAesCbcCipher, then MACs the
 * output. Other helpers parse status and type codes, locate toolbar titles, find a Dagger injector
 * for a fragment and convert certificate lists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.s_2

import app.model.value.TaggedValue
import app.weekday.Weekday

import jsengine.ArgumentChecks
import jsengine.ArrayValue
import jsengine.ErrorValue
import jsengine.FunctionValue
import jsengine.JsValue
import jsengine.NumberValue

import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.KeyLengthException

import jsruntime.EvalContext
import progress.ProgressStatus

import java.nio.ByteBuffer
import java.security.Provider
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.LinkedList

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import jp.CipherFactory

import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

import kotlin.coroutines.CoroutineContext

import kv.BaseDispatcher
import kv.DispatcherRegistry
import kv.MainDispatcher
import kv.RootJob

import lq.AesCbcHmacResult
import lq.CryptoUtil

import nn.HmacUtil

import org.threeten.bp.DateTimeUtils

import pv.MainDispatcherSource

import lookup.fromDayIndex

import rq.EncodedCertificate

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.ZoneId

import org.threeten.bp.temporal.TemporalAdjusters

fun ArrayValue.reduceArray(
    ctx: EvalContext,
    args: List<JsValue>,
    forward: Boolean
): JsValue? {
    // Exactly one or two arguments are allowed: the callback, then an optional initial value.
    ArgumentChecks.checkAtLeast("reduce", 1, args)
    ArgumentChecks.checkAtMost("reduce", 2, args)
    val value = ctx.evaluate(args[0])
    require(value is FunctionValue) { "Callback should be a method" }

    // stays null while no initial value is known
    var current: JsValue? = null
    // Indices run 0..length-1 when forward and length-1..0 otherwise; the loop test (toIndex -
    // fromIndex) * step >= 0 works in both directions, e.g. backward with length 3 visits 2, 1, 0
    // and stops at -1 because (0 - -1) * -1 < 0.
    val length = size()
    var fromIndex = if (forward) 0 else length - 1
    val step = if (forward) 1 else -1
    val toIndex = if (forward) length - 1 else 0

    if (args.size == 2) {
        // explicit initial value
        current = ctx.evaluate(args[1])
        require(current !is ErrorValue) { "Failed to parse initial value" }
    } else {
        // An empty array with an initial value skips the loop entirely and returns that value
        // unchanged.
        check(length != 0) { "Empty array with no initial value error" }
    }
    if (current == null) {
        // first element is participating
        current = get(fromIndex)
        fromIndex += step
    }
    while ((toIndex - fromIndex) * step >= 0) {
        // Holes are skipped; the callback receives accumulator, element, index and the array
        // itself.
        if (has(fromIndex)) {
            current = value.call(
                ctx,
                listOf(
                    current,
                    get(fromIndex),
                    NumberValue(fromIndex.toDouble()),
                    this
                )
            )
            check(current !is ErrorValue) { "Reduce operation failed" }
        }
        fromIndex += step
    }
    return current
}

// Compares without an early exit so the running time does not depend on the contents
fun constantTimeEquals(a: ByteArray, b: ByteArray): Boolean {
    // Only a length mismatch returns early, so timing can reveal the length but not where contents
    // differ.
    if (a.size != b.size) {
        return false
    }
    var result = 0
    for (i in a.indices) {
        // Any differing bit leaves a nonzero bit in result, e.g. bytes 2 and 3 give 2 xor 3 = 1
        // and the function returns false.
        result = result or (a[i].toInt() xor b[i].toInt());
    }
    return result == 0;
}

fun Date.toEpochSeconds(): Int {
    // Integer division truncates toward zero; toInt keeps the low 32 bits, so instants past 2^31
    // seconds after the epoch wrap negative.
    return (time / 1000L).toInt()
}

fun Date.toEpochDay(): Int {
    // Counts whole UTC days of 86,400,000 ms; a time 1 ms before the epoch truncates to day 0, not
    // -1.
    return (time / (24L * 3600L * 1000L)).toInt()
}

fun Date.toCalendar(): Calendar {
    // Uses the default time zone and locale, so every helper built on this reads fields in local
    // time.
    val c = Calendar.getInstance()
    c.time = this
    return c
}

fun Date.truncateTime(): Date {
    // The result is local midnight of the same calendar day.
    val c = this.toCalendar()
    c.set(Calendar.HOUR_OF_DAY, 0)
    c.set(Calendar.MINUTE, 0)
    c.set(Calendar.SECOND, 0)
    c.set(Calendar.MILLISECOND, 0)
    return c.time
}

fun Date.getHourOfDay(): Int {
    return this.toCalendar().get(Calendar.HOUR_OF_DAY)
}

fun Date.getWeekDay(): Weekday {
    // DAY_OF_WEEK is 1-based; the !! throws if fromDayIndex finds no matching Weekday.
    val x = Weekday.fromDayIndex(this.toCalendar().get(Calendar.DAY_OF_WEEK))
    return x!!
}

fun Date.isMorning(): Boolean {
    val h = this.getHourOfDay()
    // The three ranges split 0..23 with no overlap: 4-11 morning, 12-16 afternoon, 17-23 and 0-3
    // night.
    return 4 <= h && h < 12
}

fun Date.isAfternoon(): Boolean {
    val h = this.getHourOfDay()
    return 12 <= h && h < 17
}

fun Date.isNight(): Boolean {
    val h = this.getHourOfDay()
    return (17 <= h && h < 24) || (0 <= h && h < 4)
}

fun Date.adjustToWeekDay(weekDay: Weekday): Date {
    // Works in UTC, not local time, and keeps the time of day.
    val localDate = OffsetDateTime.ofInstant(Instant.ofEpochMilli(this.time), ZoneOffset.UTC)
    // previousOrSame returns the date unchanged when it already falls on weekDay, otherwise the
    // most recent earlier one.
    return DateTimeUtils.toDate(localDate.with(TemporalAdjusters.previousOrSame(weekDay.toDayOfWeek())).toInstant())
}

fun LifecycleOwner.getLifecycleScope(): LifecycleCoroutineScope {
    val ownerLifecycle = this.lifecycle
    var newScope: LifecycleCoroutineScopeImpl
    var mainDispatcher: MainDispatcher
    do {
        // Returns the scope already stored on the lifecycle, so every call for one owner yields
        // the same instance.
        val existing = ownerLifecycle.internalScopeRef.get() as LifecycleCoroutineScope?
        if (existing != null) return existing

        val job = RootJob(null)
        val sharedDispatcher: BaseDispatcher = DispatcherRegistry.sharedDispatcher
        mainDispatcher = MainDispatcherSource.dispatcher
        val context: CoroutineContext = job + mainDispatcher.immediate
        newScope = LifecycleCoroutineScopeImpl(ownerLifecycle, context)
    } while (!ownerLifecycle.internalScopeRef.compareAndSet(null, newScope))
    // registers the new scope with the lifecycle on the main dispatcher
    CryptoUtil.launchDefault(newScope, mainDispatcher.immediate, 0, s_2(newScope, null), 2, null)
    return newScope
}

fun ZonedDateTime.toDate2(): Date {
    return Date(
        Instant.ofEpochSecond(toEpochSecond(), toLocalTime().nano.toLong()).toEpochMilli()
    )
}

fun Date.toZonedDateTime(tzid: String = ZoneOffset.UTC.id): ZonedDateTime {
    // ZoneId.of throws for an unknown zone id; the default is UTC.
    return ZonedDateTime.ofInstant(
        Instant.ofEpochMilli(this.time),
        ZoneId.of(tzid)
    )
}

fun ProgressStatus.Companion.toStatus(value: String?): ProgressStatus? {
    // Matching is case-sensitive; null or any other string yields null.
    return when (value) {
        "not_started" -> ProgressStatus.NotStarted
        "in_progress" -> ProgressStatus.InProgress
        "completed" -> ProgressStatus.Completed
        else -> null
    }
}

fun TaggedValue.Companion.toType(code: Int?): TaggedValue? {
    // Codes other than 1 and 2, including null, give null.
    return when (code) {
        1 -> TaggedValue.PrimaryValue.instance
        2 -> TaggedValue.SecondaryValue.instance
        else -> null
    }
}

fun androidx.appcompat.widget.Toolbar.findTextViewWithText(
    textToFind: CharSequence?
): TextView? {
    // Checks direct children only and returns the first TextView whose text has equal content.
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        if (view is TextView) {
            val textView: TextView = view
            if (TextUtils.equals(textView.text, textToFind)) {
                return textView
            }
        }
    }
    return null
}

@Throws(JOSEException::class)
fun createAesCbcCipher(
    key: SecretKey,
    forEncryption: Boolean,
    iv: ByteArray,
    provider: Provider
): Cipher {
    try {
        // Any failure, including an IV that is not the 16 bytes AES-CBC needs, is rethrown as
        // JOSEException.
        val cipher = CipherFactory.create("AES/CBC/PKCS5Padding", provider)
        // The key's raw bytes are rewrapped as AES whatever algorithm the given key declares.
        val keyEnc = SecretKeySpec(key.encoded, "AES")
        val ivSpec = IvParameterSpec(iv)
        if (forEncryption) cipher.init(Cipher.ENCRYPT_MODE, keyEnc, ivSpec) else
            cipher.init(Cipher.DECRYPT_MODE, keyEnc, ivSpec)
        return cipher
    } catch (e: Exception) {
        throw JOSEException(e.message, e)
    }
}

fun injectFragment(fragment: Fragment) {
    // Search order is nearest ancestor fragment, then the hosting activity, then its application;
    // the first implementing HasAndroidInjector wins.
    var parentFragment: Fragment? = fragment
    var injector: HasAndroidInjector? = null
    while (true) {
        parentFragment = parentFragment?.parentFragment
        if (parentFragment == null) {
            break
        }
        if (parentFragment is HasAndroidInjector) {
            injector = parentFragment
            break
        }
    }
    if (injector == null) {
        val activity: Activity? = fragment.activity
        if (activity is HasAndroidInjector) {
            injector = activity
        } else {
            // The !! throws when the fragment is not attached to an activity.
            val application = activity!!.application
            if (application is HasAndroidInjector) {
                injector = application
            } else {
                throw IllegalArgumentException(
                    String.format(
                        "No injector was found for %s",
                        fragment::class.java.canonicalName
                    )
                )
            }
        }
    }
    // Level 3 is Log.DEBUG, so the lookup is logged only when debug logging is enabled for this
    // tag.
    if (Log.isLoggable("dagger.android.support", 3)) {
        Log.d(
            "dagger.android.support",
            String.format(
                "An injector for %s was found in %s",
                fragment::class.java.canonicalName,
                injector!!::class.java.canonicalName
            )
        )
    }
    val androidInjector: AndroidInjector<Any>? = injector!!.androidInjector()
    val injectorClass = injector::class.java
    // A null injector is reported with the injector's class name rather than passed on.
    if (androidInjector == null) {
        val canonicalName = injectorClass.canonicalName
        throw NullPointerException("%s.androidInjector() returned null".replace("%s", canonicalName!!))
    }
    androidInjector.inject(fragment)
}

@Throws(JOSEException::class)
fun aesCbcEncrypt(
    key: SecretKey,
    iv: ByteArray,
    input: ByteArray,
    provider: Provider
): ByteArray {
    val cipher = createAesCbcCipher(key, true, iv, provider)
    try {
        // A fresh cipher per call, so no state carries between messages; bad padding on decryption
        // surfaces as JOSEException.
        return cipher.doFinal(input)
    } catch (e: Exception) {
        throw JOSEException(e.message, e)
    }
}

@Throws(JOSEException::class)
fun aesCbcDecrypt(
    key: SecretKey,
    iv: ByteArray,
    cipherText: ByteArray,
    provider: Provider
): ByteArray {
    val cipher = createAesCbcCipher(key, false, iv, provider)
    try {
        return cipher.doFinal(cipherText)
    } catch (e: Exception) {
        throw JOSEException(e.message, e)
    }
}

@Throws(JOSEException::class)
fun encryptAesCbcHmac(
    key: SecretKey,
    iv: ByteArray,
    plainText: ByteArray,
    aad: ByteArray,
    aesProvider: Provider,
    macProvider: Provider
): AesCbcHmacResult {
    val tLen: Int // byte length of the authentication tag
    val hmacKey: SecretKey
    val encKey: SecretKey
    val keyBytes = key.encoded
    // The key splits in half: the first half keys the HMAC and the second the AES cipher; with a
    // 32-byte key, bytes 0-15 use HMAC-SHA256, bytes 16-31 are AES-128 and the tag keeps 16 bytes.
    if (keyBytes.size == 256 / 8) {
        tLen = 128 / 8
        hmacKey = SecretKeySpec(keyBytes, 0, 128 / 8, "HMACSHA" + 256)
        encKey = SecretKeySpec(keyBytes, 128 / 8, 128 / 8, "AES")
    } else if (keyBytes.size == 384 / 8) {
        tLen = 192 / 8
        hmacKey = SecretKeySpec(keyBytes, 0, 192 / 8, "HMACSHA" + 384)
        encKey = SecretKeySpec(keyBytes, 192 / 8, 192 / 8, "AES")
    } else if (keyBytes.size == 512 / 8) {
        tLen = 256 / 8
        hmacKey = SecretKeySpec(keyBytes, 0, 256 / 8, "HMACSHA" + 512)
        encKey = SecretKeySpec(keyBytes, 256 / 8, 256 / 8, "AES")
    } else {
        throw KeyLengthException(
            "Unsupported AES/CBC/PKCS5Padding/HMAC-SHA2 key length, "
                    + "must be 256, 384 or 512 bits"
        )
    }
    val ciphertext = aesCbcEncrypt(encKey, iv, plainText, aesProvider)
    // The MAC covers aad, IV, ciphertext and this value of aad, in that order; changing the order
    // changes every tag.
    val al = TextSpanHashUtils.encodeBitLength(aad)
    val hmacInput = ByteBuffer
        .allocate(aad.size + iv.size + ciphertext.size + al.size)
        .put(aad)
        .put(iv)
        .put(ciphertext)
        .put(al)
        .array()
    val hmac = HmacUtil.compute(hmacKey, hmacInput, macProvider)
    // The full HMAC output is truncated to tLen bytes, half its length.
    val authTag = hmac.copyOf(tLen)
    return AesCbcHmacResult(ciphertext, authTag)
}

fun appendTypeAndHash(instance: Any?, target: StringBuilder) {
    if (instance == null) {
        target.append("null")
    } else {
        var name = instance.javaClass.simpleName
        // simpleName is empty for anonymous classes; the fallback keeps the binary name after the
        // last dot, e.g. "Outer$1".
        if (name.isEmpty() || name.length <= 0) {
            name = instance.javaClass.name
            val lastDot = name.lastIndexOf('.')
            if (lastDot > 0) name = name.substring(lastDot + 1)
        }
        target.append(name)
        target.append('{')
        // Output looks like "Foo{1b6d3586"; no closing brace is appended here.
        target.append(Integer.toHexString(System.identityHashCode(instance)))
    }
}

@Throws(ParseException::class)
fun toX509Certificates(list: List<EncodedCertificate?>?): List<X509Certificate>? {
    // A null list gives null, not an empty list.
    if (list == null) {
        return null
    }
    val result = LinkedList<X509Certificate>()
    for (i in list.indices) {
        val item = list[i]
        // Null entries are skipped, so output positions can differ from input positions while
        // error messages cite the input index.
        if (item != null) {
            val bytes = item.decode()
            var certificate: X509Certificate? = null
            try {
                certificate = CryptoUtil.parseCertificate(bytes)
            } catch (e: CertificateException) {
                // reported as invalid below
            }
            // A CertificateException and a null parse result both end here, as a ParseException
            // with error offset 0.
            if (certificate == null) {
                throw ParseException(IndexedMessage.build("Invalid X.509 certificate at position ", i), 0)
            }
            result.add(certificate)
        }
    }
    return result
}

@Throws(ParseException::class)
fun toEncodedCertificates(list: List<Any?>?): List<EncodedCertificate>? {
    if (list == null) {
        return null
    }
    val result = LinkedList<EncodedCertificate>()
    for (i in list.indices) {
        val item = list[i]
        // Unlike toX509Certificates, a null entry is rejected rather than skipped.
        if (item == null) {
            throw ParseException(
                IndexedMessageWithSuffix.build("The X.509 certificate at position ", i, " must not be null"), 0
            )
        }
        if (item !is String) {
            throw ParseException(
                IndexedMessageWithSuffix.build(
                    "The X.509 certificate at position ", i,
                    " must be encoded as a Base64 string"
                ), 0
            )
        }
        // The string is wrapped without checking its content; decoding happens later.
        result.add(EncodedCertificate(item))
    }
    return result
}

// Calls the callback for every present element; stops when the result equals stopWhen,
// and keeps only results equal to keepWhen when that is set
fun ArrayValue.collectCallbackResults(
    ctx: EvalContext,
    callback: FunctionValue,
    stopWhen: Boolean?,
    keepWhen: Boolean?
): ArrayValue {
    val result = ArrayValue()
    val iterator = indexIterator()
    while (iterator.hasNext()) {
        val index = iterator.next() as Int
        if (has(index)) {
            val value = callback.call(
                ctx,
                listOf(get(index), NumberValue(index.toDouble()), this)
            )
            // The stop test runs before the keep filter, so a result equal to stopWhen is never
            // stored.
            if (value.toBooleanValue().equals(stopWhen)) {
                return result
            }
            if (keepWhen != null && !value.toBooleanValue().equals(keepWhen)) {
                continue
            }
            // Results are stored at the source index, so filtered-out or missing indices leave
            // gaps instead of compacting the array.
            result.set(index, value)
        }
    }
    return result
}
