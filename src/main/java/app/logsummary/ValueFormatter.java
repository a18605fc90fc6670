/*
 * Appends the value rounded to the nearest int, then the nutrient's unit, to the caller's builder
 * and returns all of its text, including anything appended earlier.
 */
package app.logsummary;

import app.nutrition.Nutrient;

import kotlin.math.MathKt;

public final class ValueFormatter {
  public static String formatWithUnit(float value, StringBuilder sb, Nutrient nutrient) {
    sb.append(MathKt.roundToInt(value));
    sb.append(nutrient.getUnit());
    return sb.toString();
  }
}
