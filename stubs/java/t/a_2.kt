// Stands in for AndroidX Collection's ArrayMap under its renamed name.
package t

typealias a_2<K, V> = androidx.collection.ArrayMap<K, V>
