// Stands in for the rich-text renderer's context under its renamed name.
package v3

open class a_2
