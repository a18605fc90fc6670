// Stands in for a shrinker-outlined helper placed under a renamed AppCompat name (a = the sum of four counts).
package androidx.appcompat.widget

object c_2 {
    @JvmStatic fun a(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d
}
