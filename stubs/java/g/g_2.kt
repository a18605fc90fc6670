// Stands in for AndroidX AppCompat's AppCompatActivity under a renamed name.
package g

typealias g_2 = androidx.appcompat.app.AppCompatActivity
