// Stands in for a shrinker-outlined string helper placed under a renamed AndroidX Fragment name
// (a = append three strings to a builder and return its text).
package androidx.fragment.app;

public final class a_2 {
    private a_2() {
    }

    public static String a(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
