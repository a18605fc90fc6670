/*
 * Sums nutrient maps over diary items, sections and entry lists, encodes values through a b_2
 * writer, and pads and unpads byte blocks. Every nutrient total starts from an empty map and folds
 * each item's nutrients into it with addAmounts, and totalSectionNutrients reuses totalNutrients
 * for each section. removePadding accepts only blocks shaped the way addPadding writes them.
 */
package app.nutrition3

import app.diary.items.LogListItem
import app.diary.items.LogListItem.COURSE as CourseItem
import app.diary.items.LogListItem.EMPTY_SECTION_STATE as EmptySectionItem
import app.diary.items.LogListItem.EMPTY_STATE as EmptyStateItem
import app.diary.items.LogListItem.EXERCISE_ENTRY as ExerciseEntryItem
import app.diary.items.LogListItem.EXTRA as ExtraItem
import app.diary.items.LogListItem.FOOD_ENTRY as FoodEntryItem
import app.diary.items.LogListItem.MEAL_ENTRY as MealEntryItem
import app.diary.items.LogListItem.MEAL as MealItem2
import app.diary.items.LogListItem.PROMPT as PromptItem
import app.diary.items.LogSectionItem
import app.diary.items.LogSectionItem.EXERCISE as ExerciseSection
import app.diary.items.LogSectionItem.MEAL as MealSectionItem
import app.nutrition.Nutrient
import app.util2.addAmounts
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.meal.nutrients
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import padding.PaddingScheme
import converter.BsonEncoder
import converter.BsonWriter
import org.bouncycastle.crypto.InvalidCipherTextException
import org.bson.json.b_2
import org.bson.types.ObjectId
import java.security.SecureRandom

class NutritionTotals(val `value`: Int) : PaddingScheme, BsonEncoder {
  fun moveTo(
    msg: Float,
    l: Float,
    color: Float,
    lineHeight: ExerciseEntryState,
  ) {
    lineHeight.lineTo(msg, 0.0F)
  }

  fun foodsInSection(section: LogSectionItem): List<FoodEntryModel> =
      section.items.mapNotNull { item -> if (item is FoodEntryItem) item.model else
          null }

  /**
   * The constructor's value, not the argument, picks the branch. With 4, the argument's toString
   * is written under $numberDouble, so 2.5 becomes "2.5". Any value other than 4 or 5 expects an
   * ObjectId. A writer or argument of the wrong type throws ClassCastException.
   */
  public override fun encodeBson(`value`: Any?, writer: BsonWriter) {
    when (this.value) {
      4 -> {
        val it = value as Double
        val jsonWriter = writer as b_2
        jsonWriter.k()
        jsonWriter.g("\$numberDouble")
        jsonWriter.l(it.toString())
        jsonWriter.f()
      }
      // The passed value is never written; this branch writes the same output for any input.
      5 -> {
        val jsonWriter = writer as b_2
        jsonWriter.a(b_2.a_2.VALUE)
        jsonWriter.b()
        jsonWriter.e("null")
        jsonWriter.c()
      }
      else -> {
        val id = (value as ObjectId).toHexString()
        (writer as b_2).j(String.format("ObjectId(\"%s\")", id))
      }
    }
  }

  fun totalExerciseNutrients(exerciseEntries: List<ExerciseEntryModel>) =
      exerciseEntries.fold(initial = mapOf<Nutrient, Double>()) {
      total, exerciseEntry ->
    exerciseEntry.nutrients.addAmounts(total)
  }

  /**
   * Items without nutrients add an empty map. The when has no else, so a new LogListItem subtype
   * fails to compile until it gets a branch here.
   */
  fun totalNutrients(
    items: List<LogListItem>,
  ) = items.fold(initial = mapOf<Nutrient, Double>()) { total, item ->
    when (item) {
      is FoodEntryItem -> item.model.nutrients
      is MealItem2 -> item.model.nutrients
      is MealEntryItem -> item.model.nutrients
      is ExerciseEntryItem -> item.model.nutrients
      is EmptyStateItem, is EmptySectionItem, is CourseItem, is PromptItem, is ExtraItem ->
          mapOf<Nutrient, Double>()
    }.addAmounts(total)
  }

  /**
   * Totals each list from an empty map, then merges the two totals.
   */
  fun totalFoodAndMealNutrients(
    foodEntries: List<FoodEntryModel>,
    mealEntries: List<MealEntryModel>,
  ) = foodEntries.fold(initial = mapOf<Nutrient, Double>()) { total, foodEntry ->
    foodEntry.nutrients.addAmounts(total)
  }.addAmounts(mealEntries.fold(initial = mapOf<Nutrient, Double>()) { total, mealEntry ->
    mealEntry.nutrients.addAmounts(total)
  })

  fun totalSectionNutrients(sections: List<LogSectionItem>) =
      sections.fold(initial = mapOf<Nutrient, Double>()) { total, section ->
    total.addAmounts(totalNutrients(section.items))
  }

  /**
   * Exercise entries get the first exercise section. Other items need a meal section with the same
   * mealType, and items lacking one compare null. Returns null if nothing matches.
   */
  fun findSectionFor(item: LogListItem, sections: List<LogSectionItem>): LogSectionItem? {
    return if (item is ExerciseEntryItem) sections.firstOrNull { it is ExerciseSection } else {
      val mealSections = sections.mapNotNull { it as? MealSectionItem }
      val mealType = when (item) {
        is FoodEntryItem -> item.model.mealType
        is MealItem2 -> item.model.mealType
        is MealEntryItem -> item.model.mealType
        else -> null
      }
      mealSections.firstOrNull { it.model.mealType == mealType }
    }
  }

  public override fun init(random: SecureRandom?) {
  }

  /**
   * Fills from outOff to the end with the fill length and returns that length, so a 16-byte block
   * with outOff 13 gets three bytes of 3. If outOff equals out.size, nothing is written and 0 is
   * returned.
   */
  public override fun addPadding(out: ByteArray, outOff: Int): Int {
    val code: Byte = (out.size - outOff).toByte()
    for (i in outOff..out.size - 1) out[i] = code
    return code.toInt()
  }

  /**
   * Fails unless the last byte, read unsigned, is between 1 and the array length and the last
   * that-many bytes all equal it, so [.., 7, 2, 2] gives 2. Every byte is visited instead of
   * stopping at the first mismatch. An empty array throws ArrayIndexOutOfBoundsException.
   */
  public override fun removePadding(`in`: ByteArray): Int {
    val count = `in`[`in`.size - 1].toInt() and 255
    val code: Byte = count.toByte()
    var failed = count.let { padCount -> 0 or (if (padCount > `in`.size) 1 else 0) }
    failed = failed or (if (count == 0) 1 else 0)
    for (i in `in`.indices) {
      failed = failed or ((if (`in`.size - i <= count) 1 else 0) and (if (`in`[i] != code)
          1 else 0))
    }
    if (failed != 0) {
      throw InvalidCipherTextException("pad block corrupted")
    } else {
      return count
    }
  }
}
