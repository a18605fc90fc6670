package app.provider

/**
 * Hands out an instance of T on each get(); whether it is new or shared is up to the implementation.
 */
interface Provider2<T> {
    fun get(): T
}
