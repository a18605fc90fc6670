/*
 * Typed reads and writes of one app preferences file: each PreferenceKey names a stored entry, its
 * default and a value class, and getValue and setValue branch on that class to pick the matching
 * SharedPreferences getter or editor call. Enums are kept as their name, lists as a string set and
 * exchange rates as JSON text from JsonMapper. Writing null, or a value not of the key's type,
 * removes the entry, so the getters then return the key's default.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

import app.checkout.distribution.FulfillmentType
import lookup.fromValue

import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.exchangeRateResponse.ExchangeRateResponseModel
import com.google.gson.JsonIOException

import java.io.IOException
import java.io.StringWriter

import app.json.JsonMapper
import app.json.JsonNullValue

/**
 * Typed access to the values kept in the app's [SharedPreferences].
 */
object PreferenceStore {
    /**
     * T is erased at run time, so valueType carries the class that getValue and setValue compare
     * against; a key whose class matches none of their branches reads as null and is never
     * written.
     */
    sealed class PreferenceKey<T>(val key: String, val defaultValue: T?, val valueType: Class<T>) {
        object LastSelectedTabIndexKey : PreferenceKey<Int>("last_selected_tab_index", defaultValue = 0, valueType = Int::class.java)

        /**
         * The course id becomes part of the entry name, giving one flag per course: id "42" gives
         * "did_dismiss_course_42", and a null id gives "did_dismiss_course_null".
         */
        class DismissedCourseKey(courseId: String?) : PreferenceKey<Boolean>("did_dismiss_course_$courseId", defaultValue = false, valueType = Boolean::class.java)

        // Stored as a string set, so the order of the names is not kept.
        @Suppress("UNCHECKED_CAST")
        object PreviousMpgNamesKey : PreferenceKey<List<String>>("previous_mpg_names", defaultValue = emptyList(), valueType = List::class.java as Class<List<String>>)
        object LastSelectedLogPageIndexKey : PreferenceKey<Int>("last_selected_log_page_index", defaultValue = 0, valueType = Int::class.java)

        object DidShowOnboardingKey : PreferenceKey<Boolean>("did_show_onboarding", defaultValue = false, valueType = Boolean::class.java)

        object ReferrerKey : PreferenceKey<String>("referrer", defaultValue = null, valueType = String::class.java)

        object DistributionMethodKey : PreferenceKey<FulfillmentType>("distribution_method", defaultValue = FulfillmentType.Delivery, valueType = FulfillmentType::class.java)

        object DidShowReviewPromptKey : PreferenceKey<Boolean>("did_show_review_prompt", defaultValue = false, valueType = Boolean::class.java)
        object StorePromoCodeKey : PreferenceKey<String>("store_promo_code", defaultValue = null, valueType = String::class.java)

        object ExchangeRatesKey : PreferenceKey<ExchangeRateResponseModel>("exchange_rates", defaultValue = null, valueType = ExchangeRateResponseModel::class.java)
    }

    /**
     * The current application's preferences (Android hands back the same instance each time), so
     * the application context must exist by the first read.
     */
    private val prefs get() = RootApp.shared.getSharedPreferences("com.calnolix.calnolix.PREFERENCES", Context.MODE_PRIVATE)

    /**
     * Each branch passes the key's default to the typed getter, falling back to zero, false or an
     * empty list when that default is null or of another type, then casts the result to T
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: PreferenceKey<T>): T? {
        return when (key.valueType) {
            String::class.java -> prefs.getString(key.key, key.defaultValue as? String) as T
            Int::class.java -> prefs.getInt(key.key, key.defaultValue as? Int ?: 0) as T
            Float::class.java -> prefs.getFloat(key.key, key.defaultValue as? Float ?: 0f) as T
            Boolean::class.java -> prefs.getBoolean(key.key, key.defaultValue as? Boolean ?: false) as T
            // The default list becomes a set for the lookup, and the stored set is turned back
            // into a list.
            List::class.java -> prefs.getStringSet(key.key, (key.defaultValue as? List<String> ?: listOf()).toSet())?.toList() as T
            // A missing entry falls back to the default's name, here that of
            // FulfillmentType.Delivery, and the saved name is handed to FulfillmentType.fromValue.
            FulfillmentType::class.java -> prefs.getString(key.key, (key.defaultValue as? FulfillmentType)?.name)?.let { saved ->
                FulfillmentType.fromValue(saved)
            } as T
            // The default is null, so an absent entry hands null to JsonMapper.parse.
            ExchangeRateResponseModel::class.java -> JsonMapper().parse<ExchangeRateResponseModel>(prefs.getString(key.key, key.defaultValue as? String), ExchangeRateResponseModel::class.java) as T
            else -> null
        }
    }

    /**
     * Only one branch can match, since each tests a different class, and within it a null value or
     * one of another type deletes the entry instead of writing it.
     */
    fun <T> setValue(key: PreferenceKey<T>, value: T?) {
        if (key.valueType == ExchangeRateResponseModel::class.java) {
            if (value is ExchangeRateResponseModel) {
                val mapper = JsonMapper()
                val json: String
                if (value == null) {
                    val writer = StringWriter()
                    try {
                        mapper.writeElement(JsonNullValue.INSTANCE, mapper.newWriter(writer))
                    } catch (e: IOException) {
                        throw JsonIOException(e)
                    }
                    json = writer.toString()
                } else {
                    val writer = StringWriter()
                    try {
                        // The model is written as JSON with its runtime class, and an IOException
                        // from the writer is rethrown as JsonIOException.
                        mapper.writeValue(value, value.javaClass, mapper.newWriter(writer))
                    } catch (e: IOException) {
                        throw JsonIOException(e)
                    }
                    json = writer.toString()
                }
                prefs.edit().putString(key.key, json).apply()
            } else {
                prefs.edit().remove(key.key).apply()
            }
        }
        if (key.valueType == FulfillmentType::class.java) {
            if (value is FulfillmentType) {
                // Only the enum's name is written, matching how getValue reads it back.
                prefs.edit().putString(key.key, value.name).apply()
            } else {
                prefs.edit().remove(key.key).apply()
            }
        }
        if (key.valueType == String::class.java) {
            if (value is String) {
                prefs.edit().putString(key.key, value).apply()
            } else {
                prefs.edit().remove(key.key).apply()
            }
        }
        if (key.valueType == Int::class.java) {
            if (value is Int) {
                prefs.edit().putInt(key.key, value).apply()
            } else {
                prefs.edit().remove(key.key).apply()
            }
        }
        if (key.valueType == Float::class.java) {
            if (value is Float) {
                prefs.edit().putFloat(key.key, value).apply()
            } else {
                prefs.edit().remove(key.key).apply()
            }
        }
        if (key.valueType == Boolean::class.java) {
            if (value is Boolean) {
                prefs.edit().putBoolean(key.key, value).apply()
            } else {
                prefs.edit().remove(key.key).apply()
            }
        }
        // Lists go in as a string set, so duplicates collapse: ["a", "a", "b"] is stored as two
        // names.
        if (key.valueType == List::class.java) {
            if (value is List<*>) {
                @Suppress("UNCHECKED_CAST")
                (value.toSet() as? Set<String>)?.let {
                    prefs.edit().putStringSet(key.key, it).apply()
                }
            } else {
                prefs.edit().remove(key.key).apply()
            }
        }
    }
}
