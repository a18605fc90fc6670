package app.di2;

import org.threeten.bp.format.b_2;

public final class PadHelper {
  /**
   * padNextChar and count are passed on unchanged to the builder in a single call.
   */
  public static void appendPadding(char padNextChar, int count, b_2 builder) {
    builder.c(new b_2.q_2(padNextChar, count));
  }
}
