/*
 * Maps the wire strings item_specific and next_available to enum constants.
 */
package com.calnolix.codegen.models

import json.Json

/**
 * The type of distribution schedule.
 *
 *
 * item_specific
 * next_available
 */
enum class DistributionScheduleType(private val value: String)
{
    @Json(name = "item_specific")
    ITEM_SPECIFIC("item_specific"),

    @Json(name = "next_available")
    NEXT_AVAILABLE("next_available");

    fun getValue(): String
    {
        return value
    }

}
