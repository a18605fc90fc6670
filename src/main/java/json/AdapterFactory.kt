package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Reads and writes the app's Kotlin model classes by reflection, honouring their @Json names.
 */
class AdapterFactory : JsonAdapter.Factory by KotlinJsonAdapterFactory()
