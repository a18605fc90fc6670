// Stands in for AndroidX Fragment's FragmentManager under its renamed name.
package androidx.fragment.app

typealias x_2 = FragmentManager
