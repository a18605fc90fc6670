// Stands in for an outlined StringBuilder helper that the code calls under a renamed name.
package android.support.v4.media;

public final class c_2 {
    private c_2() {}

    /** A builder holding first followed by second. */
    public static StringBuilder a(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
