// Stands in for RxJava 3's functional interfaces under their renamed names (o_2 Function, g_2 Consumer, a_2 Action; c_2/i_2/j_2/l_2 with member a).
package ut

typealias o_2<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
typealias g_2<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias a_2 = io.reactivex.rxjava3.functions.Action
typealias Function<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias Action = io.reactivex.rxjava3.functions.Action
typealias BiFunction<T1, T2, R> = io.reactivex.rxjava3.functions.BiFunction<T1, T2, R>

/** BiFunction with its member renamed a. */
fun interface c_2<T1, T2, R> : io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
    fun a(t1: T1, t2: T2): R
    override fun apply(t1: T1, t2: T2): R = a(t1, t2)
}

/** Function4 with its member renamed a. */
fun interface i_2<T1, T2, T3, T4, R> : io.reactivex.rxjava3.functions.Function4<T1, T2, T3, T4, R> {
    fun a(t1: T1, t2: T2, t3: T3, t4: T4): R
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R = a(t1, t2, t3, t4)
}

/** Function5 with its member renamed a. */
fun interface j_2<T1, T2, T3, T4, T5, R> : io.reactivex.rxjava3.functions.Function5<T1, T2, T3, T4, T5, R> {
    fun a(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5): R
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5): R = a(t1, t2, t3, t4, t5)
}

/** Function7 with its member renamed a. */
fun interface l_2<T1, T2, T3, T4, T5, T6, T7, R> : io.reactivex.rxjava3.functions.Function7<T1, T2, T3, T4, T5, T6, T7, R> {
    fun a(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6, t7: T7): R
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6, t7: T7): R = a(t1, t2, t3, t4, t5, t6, t7)
}
