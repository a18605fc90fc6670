/*
 * Builds a Serving model from a JSONObject in which every value is read as a string. Numeric
 * fields are parsed from text with a US-locale NumberFormat, each inside runSafely. Text fields
 * are copied unchanged, and one flag is derived from a "1" marker.
 */
package com.calnolix.calnolix.models.serving

import com.calnolix.codegen.models.Serving
import com.squareup.moshi.Moshi
import java.text.NumberFormat
import java.util.Locale
import jsonfactories.AdapterFactory
import jsonmarkers.MacroRowState
import org.json.JSONObject
import app.common.CommonUtils.runSafely

class ServingJsonAdapter {
    private val moshi: Moshi = Moshi.Builder().add(AdapterFactory()).build()

    /**
     * A null json, or a missing key, gives a null string because optString is called with a null
     * fallback. Text fields then become null, and the numeric parse receives null inside
     * runSafely. US formatting reads "1,234.5" as 1234.5. Because parse(String) may stop early,
     * "12.5g" reads as 12.5, while "abc" throws ParseException inside runSafely.
     */
    @MacroRowState
    fun fromJson(json: JSONObject?): Serving {
        // Numeric fields are parsed with US number formatting
        val decimalFormat = NumberFormat.getInstance(Locale.US)
        // isDefault is true only for the exact string "1", so "true" or "01" give false. The two
        // bare null arguments are positional, so each fills the Serving constructor parameter at
        // its place in the list, and their order must match that constructor.
        return Serving(
            calcium = runSafely { decimalFormat.parse(json?.optString("calcium", null)).toDouble() },
            calories = runSafely { decimalFormat.parse(json?.optString("calories", null)).toDouble() },
            carbohydrate = runSafely { decimalFormat.parse(json?.optString("carbohydrate", null)).toDouble() },
            cholesterol = runSafely { decimalFormat.parse(json?.optString("cholesterol", null)).toDouble() },
            fat = runSafely { decimalFormat.parse(json?.optString("fat", null)).toDouble() },
            fiber = runSafely { decimalFormat.parse(json?.optString("fiber", null)).toDouble() },
            id = json?.optString("serving_id", null),
            iron = runSafely { decimalFormat.parse(json?.optString("iron", null)).toDouble() },
            isDefault = (json?.optString("is_default", null) == "1"),
            null,
            measurementDescription = json?.optString("measurement_description", null),
            metricServingAmount = runSafely { decimalFormat.parse(json?.optString("metric_serving_amount", null)).toDouble() },
            metricServingUnit = json?.optString("metric_serving_unit", null),
            monounsaturatedFat = runSafely { decimalFormat.parse(json?.optString("monounsaturated_fat", null)).toDouble() },
            numberOfUnits = runSafely { decimalFormat.parse(json?.optString("number_of_units", null)).toDouble() },
            polyunsaturatedFat = runSafely { decimalFormat.parse(json?.optString("polyunsaturated_fat", null)).toDouble() },
            potassium = runSafely { decimalFormat.parse(json?.optString("potassium", null)).toDouble() },
            protein = runSafely { decimalFormat.parse(json?.optString("protein", null)).toDouble() },
            saturatedFat = runSafely { decimalFormat.parse(json?.optString("saturated_fat", null)).toDouble() },
            servingDescription = json?.optString("serving_description", null),
            sodium = runSafely { decimalFormat.parse(json?.optString("sodium", null)).toDouble() },
            sugar = runSafely { decimalFormat.parse(json?.optString("sugar", null)).toDouble() },
            transFat = runSafely { decimalFormat.parse(json?.optString("trans_fat", null)).toDouble() },
            null,
            vitaminA = runSafely { decimalFormat.parse(json?.optString("vitamin_a", null)).toDouble() },
            vitaminC = runSafely { decimalFormat.parse(json?.optString("vitamin_c", null)).toDouble() }
        )
    }
}
