// Stands in for datatransport's Encoding under its renamed name.
package sh

data class b_2(@JvmField val a: String)
