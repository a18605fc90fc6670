package com.calnolix.codegen.models

import br.h_2
import org.threeten.bp.ZonedDateTime

/**
 * Every field is nullable and defaults to null, so an entry can be built with no arguments.
 */
data class ExerciseEntry (

  @h_2(name = "calories"   ) var calories  : Int?    = null,
  @h_2(name = "created_at" ) var createdAt : ZonedDateTime?    = null,
  @h_2(name = "date_int"   ) var dateInt   : Int?    = null,
  @h_2(name = "_id"        ) var id        : String? = null,
  @h_2(name = "minutes"    ) var minutes   : Int?    = null,
  @h_2(name = "time"       ) var time      : String? = null,
  @h_2(name = "type"       ) var type      : String? = null

)
