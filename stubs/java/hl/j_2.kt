// Stands in for Maps' marker-click listener binder under its renamed name: the app's listener it carries.
package hl

interface j_2 {
    val a: Any?
}
