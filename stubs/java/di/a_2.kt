// Stands in for datatransport's SynchronizationGuard under its renamed name: its critical section runs directly.
package di

interface a_2 {
    fun <T> a(section: a_3<T>): T = section.execute()

    fun interface a_3<T> {
        fun execute(): T
    }
}
