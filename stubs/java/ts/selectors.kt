// Stand-ins for the camera library's renamed parameter selectors: each picks one value out of what the camera offers.
package ts

/** Picks [a] when offered, else the first offered value. */
class h_2<T>(val a: T) : (Iterable<T>) -> T {
    override fun invoke(offered: Iterable<T>): T = if (a in offered) a else offered.first()
}

/** Picks with the first selector whose value is offered, else with the last one. */
class g_2<T>(private val a: Array<out (Iterable<T>) -> T>) : (Iterable<T>) -> T {
    override fun invoke(offered: Iterable<T>): T =
        (a.firstOrNull { it is h_2<*> && it.a in offered } ?: a.last())(offered)
}

/** Applies selector [b] to the values that filter [a] keeps. */
class f_2(private val a: (Iterable<hs.d_2>) -> Iterable<hs.d_2>, private val b: (Iterable<hs.d_2>) -> hs.d_2) :
    (Iterable<hs.d_2>) -> hs.d_2 {
    override fun invoke(offered: Iterable<hs.d_2>) = b(a(offered).toList().ifEmpty { offered.toList() })
}

/** Keeps the fps ranges that contain 30 fps. */
object d_2 { @JvmField val a: (Iterable<hs.d_2>) -> Iterable<hs.d_2> = { r -> r.filter { 30000 in it.a..it.b } } }

/** Highest top fps, then highest bottom fps. */
object c_2 { @JvmField val a: (Iterable<hs.d_2>) -> hs.d_2 = { r -> r.maxWith(compareBy<hs.d_2> { it.b }.thenBy { it.a }) } }

/** Highest bottom fps, then highest top fps. */
object b_2 { @JvmField val a: (Iterable<hs.d_2>) -> hs.d_2 = { r -> r.maxWith(compareBy<hs.d_2> { it.a }.thenBy { it.b }) } }

/** Largest resolution by area. */
object e_2 { @JvmField val a: (Iterable<hs.f_2>) -> hs.f_2 = { r -> r.maxBy { it.a.toLong() * it.b } } }
