// Stands in for Groupie's kotlin-android-extensions Item: the project's copy of that module holds
// it under its renamed name, ir.b_2.
package com.xwray.groupie.kotlinandroidextensions

typealias Item = ir.b_2
