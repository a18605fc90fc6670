/*
 * Returns a new StringBuffer already holding str; a null str becomes the text "null".
 */
package app.util3;

public final class StringBuffers {

    public static StringBuffer newStringBuffer(final String str) {
        return new StringBuffer().append(str);
    }

}
