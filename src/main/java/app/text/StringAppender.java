/*
 * Appends a string and then a character to the builder, and returns the builder's whole contents.
 */
package app.text;

public final class StringAppender {

    public static String appendAndToString(StringBuilder builder, String seq, char c) {
        builder.append(seq);
        builder.append(c);
        return builder.toString();
    }
}
