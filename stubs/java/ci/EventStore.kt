// Stands in for the transport runtime's SQLiteEventStore.Function (a step run inside the store's lock) under renamed names.
package ci

class EventStore {
    fun interface Function<T, U> {
        fun apply(input: T): U
    }
}
