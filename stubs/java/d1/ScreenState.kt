// Stands in for AndroidX Navigation's NavController under its renamed name (d1).
package d1

typealias ScreenState = androidx.navigation.NavController
