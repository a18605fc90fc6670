/*
 * Pads the builder's next printed field to count characters with padNextChar via padNext.
 */
package app.di2;

import org.threeten.bp.format.DateTimeFormatterBuilder;

public final class PadHelper {
  public static void appendPadding(char padNextChar, int count, DateTimeFormatterBuilder builder) {
    builder.padNext(count, padNextChar);
  }
}
