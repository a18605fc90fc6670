// Stands in for the commonmark node types the lesson text styles, under readable renamed names.
package app.markdown.node

typealias CenterNode = org.commonmark.node.Image
typealias CodeNode = org.commonmark.node.Heading
