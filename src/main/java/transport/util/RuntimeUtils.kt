/*
 * Shared helpers for a transport runtime: tagged Android logging, an exception-to-default wrapper,
 * view and drawable geometry, and a cached instant-app check. It also maps app types to analytics
 * string values, maps codes or strings back to them, dispatches calls on a script engine scope and
 * tests UTF-8 bytes. Only the instant-app check holds state: it keeps the last application context
 * and its answer in top-level vars and recomputes when the context changes.
 */
package transport.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup

import ml.ConfigHolder

import jsengine.ArgumentChecks
import jsengine.FunctionValue
import jsengine.JsFunctionCall
import jsengine.JsScope
import jsengine.JsValue

import jsruntime.EvalContext

import app.analytics.AnalyticsValue
import app.analytics.ofString

import app.meal.kind.MealType
import app.model.AppName
import app.model.events.EventType
import app.model.tier.Tier
import app.diet2.DietaryPreference
import app.product.source.ProductSource
import roles.Role

import platform.SdkVersion

/**
 * Cached result of isInstantApp; null means not yet computed for the current appContext.
 */
var instantAppCache: Boolean? = null

/**
 * Application context the cached result belongs to, compared by identity in isInstantApp.
 */
var appContext: Context? = null

var configHolder: ConfigHolder? = null

/**
 * Every log helper below passes its tag through here, e.g. tag "Net" logs under
 * "TransportRuntime.Net".
 */
fun prefixedTag(tag: String) = "TransportRuntime.$tag"

fun logInfo(tag: String, message: String) {
    Log.i(prefixedTag(tag), message)
}

/**
 * format is a String.format pattern applied to the one arg, e.g. "id=%s" with 7 logs "id=7".
 */
fun logDebug(tag: String, format: String, arg: Any?) {
    Log.d(prefixedTag(tag), format.format(arg))
}

fun logDebugArgs(tag: String, format: String, vararg args: Any?) {
    Log.d(prefixedTag(tag), format.format(*args))
}

fun logError(tag: String, message: String, e: Throwable) {
    Log.e(prefixedTag(tag), message, e)
}

/**
 * Only Exception is caught, so Errors still propagate; default is evaluated by the caller even
 * when code succeeds.
 */
fun <T> runOrDefault(code: () -> T, default: T) = try {
    code()
} catch (e: Exception) {
    default
}

// X coordinate of the view's center, in its parent's coordinate space when the parent is a ViewGroup.
fun View.centerXInParent(): Int {
    val rect = Rect()
    getDrawingRect(rect)
    val group = parent as? ViewGroup
    // When the parent is not a ViewGroup, the rect stays in the view's own drawing coordinates.
    group?.offsetDescendantRectToMyCoords(this, rect)
    return rect.centerX()
}

/**
 * Synchronized so that checking and updating the two cached vars happens as one step across
 * threads; a null context fails at the !! below.
 */
@Synchronized
fun isInstantApp(context: Context?): Boolean {
    val applicationContext = context!!.applicationContext
    if (appContext == null || instantAppCache == null || appContext !== applicationContext) {
        instantAppCache = null
        // From O on, the package manager answers directly; earlier, finding the named runtime
        // class on the context's class loader counts as instant.
        if (SdkVersion.isAtLeastO()) {
            instantAppCache = applicationContext.packageManager.isInstantApp
        } else {
            try {
                context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                instantAppCache = true
            } catch (e: ClassNotFoundException) {
                instantAppCache = false
            }
        }
        // Recorded after the answer, so a later call with the same application context returns the
        // cache.
        appContext = applicationContext
    }
    return instantAppCache!!
}

fun drawableToBitmap(
    drawable: Drawable,
    width: Int = drawable.intrinsicWidth,
    height: Int = drawable.intrinsicHeight,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888
) =
    if (drawable is BitmapDrawable) {
        // At the requested size the drawable's own bitmap object is returned and shared with the
        // caller; otherwise a filtered, scaled copy is made.
        if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
            drawable.bitmap
        } else {
            Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
        }
    } else {
        // Other drawables are drawn into a new bitmap; their bounds are saved and restored around
        // the draw so their layout is left unchanged.
        val oldBounds = drawable.bounds
        val oldLeft = oldBounds.left
        val oldTop = oldBounds.top
        val oldRight = oldBounds.right
        val oldBottom = oldBounds.bottom
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
        bitmap
    }

/**
 * The when has no else, so adding a MealType variant needs a branch here; Custom passes its own
 * label through.
 */
fun MealType.toMealTypeValue(): AnalyticsValue = ofString(
    when (this) {
        MealType.Breakfast -> ""
        MealType.Lunch -> ""
        MealType.Dinner -> ""
        MealType.Snack -> ""
        is MealType.Custom -> label
    }
)

fun DietaryPreference.toDietaryPreferenceValue(): AnalyticsValue = ofString(
    when (this) {
        DietaryPreference.KetoDiet -> ""
        DietaryPreference.VegetarianDiet -> ""
        DietaryPreference.VeganDiet -> ""
        DietaryPreference.AnyDiet -> ""
        DietaryPreference.LowCarbDiet -> ""
        DietaryPreference.GlutenFreeDiet -> ""
        DietaryPreference.PaleoDiet -> ""
        is DietaryPreference.CustomDiet -> label
    }
)

fun EventType.toEventTypeValue(): AnalyticsValue = ofString(
    when (this) {
        EventType.Search -> ""
        EventType.Created -> ""
        EventType.Delivered -> ""
        EventType.Generated -> ""
    }
)

/**
 * Both variants report their name.
 */
fun AppName.toAppNameValue(): AnalyticsValue = ofString(
    when (this) {
        is AppName.DefaultAppName -> name
        is AppName.CustomAppName -> name
    }
)

fun ProductSource.toProductSourceValue(): AnalyticsValue = ofString(
    when (this) {
        ProductSource.BrandSource -> ""
        ProductSource.GenericSource -> ""
        ProductSource.QuickAddSource -> ""
        ProductSource.CreatedSource -> ""
    }
)

/**
 * Codes 1 to 4 map to TierOne through TierFour; null or any other code, e.g. 0 or 5, gives null.
 */
fun Tier.Companion.fromIntCode(int: Int?) = when (int) {
    1 -> Tier.TierOne
    2 -> Tier.TierTwo
    3 -> Tier.TierThree
    4 -> Tier.TierFour
    else -> null
}

/**
 * Case-insensitive, e.g. "Lunch" gives Lunch and "other" gives Snack; any other non-null string
 * becomes Custom with its original casing.
 */
fun MealType.Companion.mealTypeFromString(name: String?) = when (name?.toLowerCase()) {
    "breakfast" -> MealType.Breakfast
    "lunch" -> MealType.Lunch
    "dinner" -> MealType.Dinner
    "other" -> MealType.Snack
    null -> null
    else -> MealType.Custom(name)
}

/**
 * Exact, case-sensitive match: "Admin", null or an unknown name gives null.
 */
fun Role.Companion.userRoleFromString(name: String?) = when (name) {
    "user" -> Role.User
    "affiliate" -> Role.Affiliate
    "coach" -> Role.Coach
    "vendor" -> Role.Vendor
    "admin" -> Role.Admin
    else -> null
}

// Calls a named function of the scope; "hasOwnProperty" is handled here when the scope has no such function.
fun callFunction(scope: JsScope, value: JsValue, context: EvalContext, args: List<*>): JsValue {
    // value must be a JsFunctionCall, or this cast throws.
    val call = value as JsFunctionCall
    // A function defined in the scope takes precedence, so a scope's own hasOwnProperty replaces
    // the built-in below.
    if (scope.has(call.name)) {
        val function = scope.get(call.name)
        if (function !is FunctionValue) {
            throw IllegalArgumentException(String.format("%s is not a function", call.name))
        }
        return function.call(context, args)
    }
    if ("hasOwnProperty" != call.name) {
        throw IllegalArgumentException(String.format("Object has no function %s", call.name))
    }
    ArgumentChecks.checkArgCount("hasOwnProperty", 1, args)
    // The single argument is evaluated in context and turned into a string, then used as the
    // property name, e.g. hasOwnProperty("x") is TRUE when the scope has x.
    if (scope.has(context.evaluate(args[0] as JsValue).asString())) {
        return JsValue.TRUE
    }
    return JsValue.FALSE
}

// True for a single-byte (ASCII) UTF-8 value.
fun isOneByte(b: Byte): Boolean = b >= 0

// True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
fun isNotContinuationByte(b: Byte): Boolean = b > -65
