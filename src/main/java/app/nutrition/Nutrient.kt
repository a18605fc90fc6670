/*
 * Defines the fixed set of nutrients that are tracked, with a display name and a unit for each.
 * Names come from string resources, and units are plain string constants. getLocalizedName uses
 * the Context it is given, but shortName and fullName read RootApp.shared, so that application
 * instance must be set before either property is used. shortName gives an abbreviation where one
 * exists and otherwise falls back to the full name. fullName picks the same resource as
 * getLocalizedName for every member.
 */
package app.nutrition

import android.app.Application
import android.content.Context
import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp

enum class Nutrient {
    CALORIES,
    FAT,
    SATURATED_FAT,
    POLYUNSATURATED_FAT,
    MONOUNSATURATED_FAT,
    TRANS_FAT,
    CARBOHYDRATE,
    FIBER,
    SUGAR,
    PROTEIN,
    CHOLESTEROL,
    SODIUM,
    POTASSIUM,
    VITAMIN_A,
    VITAMIN_C,
    CALCIUM,
    IRON;

    /**
     * The when has no else branch, so adding a constant to the enum will not compile until a
     * branch is added here. The language of the result follows the configuration of the given
     * context.
     */
    fun getLocalizedName(context: Context): String = when (this) {
        CALORIES -> context.getString(R.string.nutrient_calories)
        FAT -> context.getString(R.string.nutrient_fat)
        SATURATED_FAT -> context.getString(R.string.nutrient_saturated_fat)
        POLYUNSATURATED_FAT -> context.getString(R.string.nutrient_polyunsaturated_fat)
        MONOUNSATURATED_FAT -> context.getString(R.string.nutrient_monounsaturated_fat)
        TRANS_FAT -> context.getString(R.string.nutrient_trans_fat)
        CARBOHYDRATE -> context.getString(R.string.nutrient_carbohydrate)
        FIBER -> context.getString(R.string.nutrient_fiber)
        SUGAR -> context.getString(R.string.nutrient_sugar)
        PROTEIN -> context.getString(R.string.nutrient_protein)
        CHOLESTEROL -> context.getString(R.string.nutrient_cholesterol)
        SODIUM -> context.getString(R.string.nutrient_sodium)
        POTASSIUM -> context.getString(R.string.nutrient_potassium)
        VITAMIN_A -> context.getString(R.string.nutrient_vitamin_a)
        VITAMIN_C -> context.getString(R.string.nutrient_vitamin_c)
        CALCIUM -> context.getString(R.string.nutrient_calcium)
        IRON -> context.getString(R.string.nutrient_iron)
    }

    /**
     * Each call resolves the string again, so a change of app locale is picked up without caching.
     */
    val shortName: String get() {
        val context: Application = RootApp.shared
        return when (this) {
            // FAT uses the same resource as its full name, so its short and full labels match.
            CALORIES -> context.getString(R.string.nutrient_cals)
            FAT -> context.getString(R.string.nutrient_fat)
            CARBOHYDRATE -> context.getString(R.string.nutrient_carbs)
            FIBER -> context.getString(R.string.nutrient_fib)
            SUGAR -> context.getString(R.string.nutrient_sug)
            PROTEIN -> context.getString(R.string.nutrient_pro)
            CHOLESTEROL -> context.getString(R.string.nutrient_chol)
            SODIUM -> context.getString(R.string.nutrient_sod)
            POTASSIUM -> context.getString(R.string.nutrient_pot)
            VITAMIN_A -> context.getString(R.string.nutrient_vit_a)
            VITAMIN_C -> context.getString(R.string.nutrient_vit_c)
            CALCIUM -> context.getString(R.string.nutrient_cal)
            else -> getLocalizedName(context)
        }
    }

    /**
     * This gives the same result as getLocalizedName(RootApp.shared), only with the branches
     * listed in a different order.
     */
    val fullName: String get() {
        val context: Application = RootApp.shared
        return when (this) {
            CALORIES -> context.getString(R.string.nutrient_calories)
            FAT -> context.getString(R.string.nutrient_fat)
            SATURATED_FAT -> context.getString(R.string.nutrient_saturated_fat)
            POLYUNSATURATED_FAT -> context.getString(R.string.nutrient_polyunsaturated_fat)
            MONOUNSATURATED_FAT -> context.getString(R.string.nutrient_monounsaturated_fat)
            TRANS_FAT -> context.getString(R.string.nutrient_trans_fat)
            CHOLESTEROL -> context.getString(R.string.nutrient_cholesterol)
            SODIUM -> context.getString(R.string.nutrient_sodium)
            CARBOHYDRATE -> context.getString(R.string.nutrient_carbohydrate)
            FIBER -> context.getString(R.string.nutrient_fiber)
            SUGAR -> context.getString(R.string.nutrient_sugar)
            PROTEIN -> context.getString(R.string.nutrient_protein)
            POTASSIUM -> context.getString(R.string.nutrient_potassium)
            VITAMIN_A -> context.getString(R.string.nutrient_vitamin_a)
            VITAMIN_C -> context.getString(R.string.nutrient_vitamin_c)
            CALCIUM -> context.getString(R.string.nutrient_calcium)
            IRON -> context.getString(R.string.nutrient_iron)
        }
    }

    /**
     * Units are literals that are not localized; for example, SODIUM always shows "mg", whatever
     * the app language.
     */
    val unit: String get() = when (this) {
        CALORIES -> "kcal"
        FAT, SATURATED_FAT, POLYUNSATURATED_FAT, MONOUNSATURATED_FAT,
        TRANS_FAT, CARBOHYDRATE, FIBER, SUGAR, PROTEIN -> "g"
        CHOLESTEROL, SODIUM, POTASSIUM -> "mg"
        // These four are given as percentages rather than as a mass, so an amount shows as "%" and
        // not "mg".
        VITAMIN_A, VITAMIN_C, CALCIUM, IRON -> "%"
    }
}
