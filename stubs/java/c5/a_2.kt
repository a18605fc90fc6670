// Stands in for the Facebook SDK's crash shield (renamed c5.a_2): b = whether an object is known
// to crash (never here), a = record a throwable raised by an object (dropped here).
package c5

object a_2 {
    @JvmStatic fun b(o: Any): Boolean = false
    @JvmStatic fun a(e: Throwable, o: Any) {}
}
