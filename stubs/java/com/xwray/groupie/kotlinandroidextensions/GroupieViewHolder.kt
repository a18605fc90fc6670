// Stands in for Groupie's kotlin-android-extensions GroupieViewHolder: the project's copy of that
// module holds it under its renamed name, ir.a_2 (a LayoutContainer that caches its views).
package com.xwray.groupie.kotlinandroidextensions

typealias GroupieViewHolder = ir.a_2
