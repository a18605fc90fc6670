// Stands in for Moshi's KotlinJsonAdapterFactory under its renamed name.
package dr

typealias b_2 = com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
