// Stands in for commonmark node types under their renamed names.
package n10

typealias l_2 = org.commonmark.node.Image
typealias i_2 = org.commonmark.node.Heading
