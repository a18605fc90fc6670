// Stands in for Groupie's GroupieViewHolder under its renamed name (the stand-in in com.xwray.groupie).
package gr

typealias g_2 = com.xwray.groupie.GroupieViewHolder
