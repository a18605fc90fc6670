package com.calnolix.codegen.models

import com.squareup.moshi.Json
import v10.r_2

/**
 * Every field is nullable and defaults to null, so an entry can be built with no arguments.
 */
data class ExerciseEntry (

  @Json(name = "calories"   ) var calories  : Int?    = null,
  @Json(name = "created_at" ) var createdAt : r_2?    = null,
  @Json(name = "date_int"   ) var dateInt   : Int?    = null,
  @Json(name = "_id"        ) var id        : String? = null,
  @Json(name = "minutes"    ) var minutes   : Int?    = null,
  @Json(name = "time"       ) var time      : String? = null,
  @Json(name = "type"       ) var type      : String? = null

)
