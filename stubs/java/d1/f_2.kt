// Stands in for AndroidX Navigation's NavArgs under its renamed name.
package d1

typealias f_2 = androidx.navigation.NavArgs
