// Stands in for AndroidX Navigation's ActionOnlyNavDirections under its renamed name.
package d1

typealias a_2 = androidx.navigation.ActionOnlyNavDirections
