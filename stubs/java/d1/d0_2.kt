// Stands in for AndroidX Navigation's NavOptions under its renamed name.
package d1

typealias d0_2 = androidx.navigation.NavOptions
