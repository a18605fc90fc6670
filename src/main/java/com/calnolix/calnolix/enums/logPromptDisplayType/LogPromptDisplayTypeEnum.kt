/*
 * Represents the two display kinds as singletons, each carrying its wire string. A Moshi adapter
 * maps a string to its singleton and writes wireValue back. Equality and hashing depend only on
 * wireValue.
 */
package com.calnolix.calnolix.enums.logPromptDisplayType

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.io.Serializable
import java.util.Objects

sealed class LogPromptDisplayTypeEnum(val wireValue: String) : Serializable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false
    return if (other is LogPromptDisplayTypeEnum) this.wireValue == other.wireValue else super.equals(other)
  }
  
  override fun hashCode(): Int = Objects.hash(wireValue)
  
  companion object
  
  object LargeDisplayType : LogPromptDisplayTypeEnum("large")
  
  object StandardDisplayType : LogPromptDisplayTypeEnum("standard")
  
  class JsonAdapter {
    /**
     * Matching is exact, so "LARGE" or any unknown string becomes null instead of throwing.
     */
    @FromJson
    fun fromJson(type: String): LogPromptDisplayTypeEnum? = when (type) {
      LogPromptDisplayTypeEnum.LargeDisplayType.wireValue -> LogPromptDisplayTypeEnum.LargeDisplayType
      LogPromptDisplayTypeEnum.StandardDisplayType.wireValue -> LogPromptDisplayTypeEnum.StandardDisplayType
      else -> null
    }
    @ToJson
    fun toJson(type: LogPromptDisplayTypeEnum): String = type.wireValue
  }
}
