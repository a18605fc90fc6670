/*
 * Represents a fixed set of availability kinds as singletons, each holding the string used in
 * JSON. A Moshi adapter turns a string into its singleton and writes wireValue back. Equality and
 * hashing use only wireValue.
 */
package com.calnolix.calnolix.enums.logPromptAvailabilityType

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.io.Serializable
import java.util.Objects

sealed class LogPromptAvailabilityTypeEnum(val wireValue: String) : Serializable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Compares by class and then by wireValue, so a separate instance of the same object, such as
    // one Java deserialization creates, still equals the constant.
    if (other?.javaClass != javaClass) return false
    return if (other is LogPromptAvailabilityTypeEnum) this.wireValue == other.wireValue else super.equals(other)
  }
  
  override fun hashCode(): Int = Objects.hash(wireValue)
  
  companion object
  
  object PermanentType : LogPromptAvailabilityTypeEnum("permanent")
  
  object OneShotType : LogPromptAvailabilityTypeEnum("one_shot")
  
  object TemporaryType : LogPromptAvailabilityTypeEnum("temporary")
  
  class JsonAdapter {
    /**
     * Matching is exact, so "Permanent" (wrong case) or any unknown string returns null instead of
     * throwing.
     */
    @FromJson
    fun fromJson(type: String): LogPromptAvailabilityTypeEnum? = when (type) {
      LogPromptAvailabilityTypeEnum.PermanentType.wireValue -> LogPromptAvailabilityTypeEnum.PermanentType
      LogPromptAvailabilityTypeEnum.OneShotType.wireValue -> LogPromptAvailabilityTypeEnum.OneShotType
      LogPromptAvailabilityTypeEnum.TemporaryType.wireValue -> LogPromptAvailabilityTypeEnum.TemporaryType
      else -> null
    }
    @ToJson
    fun toJson(type: LogPromptAvailabilityTypeEnum): String = type.wireValue
  }
}
