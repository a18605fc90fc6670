// Stands in for AndroidX Navigation's NavArgsLazy under its renamed name.
package d1

typealias g_2<Args> = androidx.navigation.NavArgsLazy<Args>
