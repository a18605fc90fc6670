// Stands in for an outlined StringBuilder helper that the code calls under a renamed name.
package android.support.v4.media;

public final class e_2 {
    private e_2() {}

    /** A builder holding the text. */
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
