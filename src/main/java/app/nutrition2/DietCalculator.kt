/*
 * Estimates a target weight from body measurements and lists whole-number steps toward it.
 * targetWeights calls estimateCalories, which uses bodyTypeAdjustment for Priority.Medium and the
 * calcLeanMassIndex bands for any other priority; with a positive training level, Medium gives a
 * target below the current weight and the others one above it.
 */
package app.nutrition2

import app.model.value.TaggedValue
import app.tier.Tier
import priority.Priority

object DietCalculator {

    fun calcLeanMassIndex(
        height: Int,
        weight: Double,
        bodyType: Tier,
        gender: TaggedValue
    ): Double {
        // Weight is taken in pounds and height in inches, giving kg/m². E.g. level 1, 70 in, 180
        // lb, not SecondaryValue: lean 0.9*180/2.2≈73.6, 1.778²≈3.16, index≈23.3.
        var adiposePercentage = 0.1 + ((bodyType.level - 1) * 0.04)

        if (gender == TaggedValue.SecondaryValue.instance) {
            adiposePercentage += 0.07
        }

        val leanMassKilograms = (1 - adiposePercentage) * weight / 2.2
        val heightMeters = height * 0.0254 * height * 0.0254
        return leanMassKilograms / heightMeters
    }

    fun targetWeights(
        currentWeight: Double,
        trainingLevel: Int,
        bodyType: Tier,
        dietGoal: Priority,
        height: Int,
        gender: TaggedValue
    ): List<Int> {
        val weeks = mutableListOf<Int>()
        val estimatedCalories = estimateCalories(
            height,
            currentWeight,
            trainingLevel,
            bodyType,
            dietGoal,
            gender
        )

        if (dietGoal == Priority.Medium) {
            // Counts up from the estimate to weight minus one, then is reversed: estimate 176,
            // weight 180 gives 179,178,177,176. An estimate at or above the weight leaves only the
            // weight.
            for (i in estimatedCalories.toInt() until currentWeight.toInt()) {
                weeks.add(i)
            }

            if (weeks.isEmpty())
                weeks.add(currentWeight.toInt())
            else
                weeks.reverse()
        } else {
            val watermark = ((estimatedCalories - currentWeight) * 2)
            // The upper bound is excluded: weight 180, estimate 181 gives a bound of 181+2+15=198,
            // so the list is 180..197.
            for (i in currentWeight.toInt() until (estimatedCalories + watermark + 15).toInt()) {
                weeks.add(i)
            }

            if (weeks.isEmpty())
                weeks.add(currentWeight.toInt())
        }
        return weeks
    }

    fun estimateCalories(
        height: Int,
        currentWeight: Double,
        trainingLevel: Int,
        bodyType: Tier,
        dietGoal: Priority,
        gender: TaggedValue
    ): Double {
        val baseOptimal = bodyTypeAdjustment(bodyType)
        val basePeak = bodyTypeAdjustment(bodyType) * when (trainingLevel) {
            1 -> 0.65
            2 -> 0.45
            3 -> 0.35
            4 -> 0.3
            else -> 0.27
        }

        val leanMassIndex = calcLeanMassIndex(height, currentWeight, bodyType, gender)

        // The rates depend on the range the lean mass index falls into
        val dailyCaloriesMin = when {
            leanMassIndex < 19.5 -> 0.0046875
            leanMassIndex in 19.5..22.0 -> 0.003125
            else -> 0.0015625
        }
        val dailyCaloriesMax = when {
            leanMassIndex < 19.5 -> 0.0025
            leanMassIndex in 19.5..22.0 -> 0.00125
            else -> 0.000625
        }

        // Both branches return weight plus rate*(trainingLevel*4*weight), rounded half-even. For
        // TierOne, level 1, weight 180: Medium gives rint(180-0.00495*720)=176, and an index above
        // 22 gives rint(180+0.00109375*720)=181.
        return if (dietGoal == Priority.Medium) {
            Math.rint(((baseOptimal + basePeak) / 2) * (trainingLevel.toDouble() * 4 * currentWeight) + currentWeight)
        } else {
            Math.rint(((dailyCaloriesMin + dailyCaloriesMax) / 2) * (trainingLevel.toDouble() * 4 * currentWeight) + currentWeight)
        }
    }

    /**
     * Falls by 0.002 per tier; with no else branch, every Tier case must stay listed.
     */
    fun bodyTypeAdjustment(bodyType: Tier) = when (bodyType) {
        Tier.TierOne -> -0.006
        Tier.TierTwo -> -0.008
        Tier.TierThree -> -0.010
        Tier.TierFour -> -0.012
        Tier.TierFive -> -0.014
        Tier.TierSix -> -0.016
    }
}
