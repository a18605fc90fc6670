/*
 * Holds one exercise record that Moshi reads from or writes to JSON, with each property bound to
 * the JSON key in its annotation.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * Every property is nullable and defaults to null, so an absent key stays null. Decoding
 * created_at needs a ZonedDateTime adapter in the Moshi instance.
 */
data class ExerciseEntry (

  @Json(name = "calories"   ) var calories  : Int?    = null,
  @Json(name = "created_at" ) var createdAt : ZonedDateTime?    = null,
  @Json(name = "date_int"   ) var dateInt   : Int?    = null,
  @Json(name = "_id"        ) var id        : String? = null,
  @Json(name = "minutes"    ) var minutes   : Int?    = null,
  @Json(name = "time"       ) var time      : String? = null,
  @Json(name = "type"       ) var type      : String? = null

)
