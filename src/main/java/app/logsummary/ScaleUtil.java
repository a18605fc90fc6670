/*
 * Multiplies a value by a sum, divides by a count, then applies a factor: value 2, sum 30, count
 * 3, factor 0.5 gives 60 / 3 * 0.5 = 10.
 */
package app.logsummary;

public final class ScaleUtil {
  public static float scaleValue(float value, float sumOfNutrients, float nutrientCount, float scaleFactor) {
    return (value * sumOfNutrients)/nutrientCount * scaleFactor;
  }
}
