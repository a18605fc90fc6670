/*
 * Maps the wire strings pickup and delivery to enum constants.
 */
package com.calnolix.codegen.models

import json.Json

/**
 * The distribution method.
 *
 *
 * pickup
 * delivery
 */
enum class DistributionMethod(private val value: String)
{
    @Json(name = "pickup")
    PICKUP("pickup"),

    @Json(name = "delivery")
    DELIVERY("delivery");

    fun getValue(): String
    {
        return value
    }

}
