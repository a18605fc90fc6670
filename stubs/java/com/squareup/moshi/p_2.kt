// Stands in for Moshi's Moshi class under its renamed name.
package com.squareup.moshi

typealias p_2 = Moshi
