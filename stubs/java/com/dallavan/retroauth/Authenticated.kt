// Stands in for the retroauth library's @Authenticated marker (its renamed form is a_2).
package com.dallavan.retroauth

typealias Authenticated = a_2
