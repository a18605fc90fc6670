// Stands in for an outlined arithmetic helper (multiply-add) that the code calls under a renamed name.
package android.support.v4.media;

public final class a_2 {
    private a_2() {}

    /** value * factor + first + second, wrapping on overflow. */
    public static long a(long value, long factor, long first, long second) {
        return value * factor + first + second;
    }
}
