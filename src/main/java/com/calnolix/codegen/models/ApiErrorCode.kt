/*
 * Lists the error codes an API error can carry, so that a JSON code string decodes into one of a
 * fixed set of constants. For each constant, its Json name and its value hold the same text.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * The value string and the Json name must stay equal. Moshi uses the annotation when reading and
 * writing, while Kotlin code reads value directly, so renaming only one would make them disagree.
 */
enum class ApiErrorCode(val value: String) {

    /**
     * Moshi's standard enum adapter matches these names exactly. A code string not listed here
     * makes decoding fail rather than becoming null.
     */
    @Json(name = "NOT_FOUND")
    NOT_FOUND("NOT_FOUND"),

    @Json(name = "EXCESSIVE_LOGIN_ATTEMPTS")
    EXCESSIVE_LOGIN_ATTEMPTS("EXCESSIVE_LOGIN_ATTEMPTS" ),

    @Json(name = "INTERNAL_SERVER_ERROR")
    INTERNAL_SERVER_ERROR("INTERNAL_SERVER_ERROR" ),

    @Json(name = "INVALID_DELIVERY_LOCATION")
    INVALID_DELIVERY_LOCATION("INVALID_DELIVERY_LOCATION"),

    @Json(name = "INVALID_PARAMETER")
    INVALID_PARAMETER("INVALID_PARAMETER" ),

    @Json(name = "INVALID_PASSWORD")
    INVALID_PASSWORD("INVALID_PASSWORD"),

    @Json(name = "INVALID_PICKUP_LOCATION")
    INVALID_PICKUP_LOCATION("INVALID_PICKUP_LOCATION"),

    @Json(name = "INVALID_PROMO_CODE")
    INVALID_PROMO_CODE("INVALID_PROMO_CODE"),

    @Json(name = "INVALID_ORDER_ITEM_MULTIPLE")
    INVALID_ORDER_ITEM_MULTIPLE("INVALID_ORDER_ITEM_MULTIPLE"),

    @Json(name = "MAX_PRODUCTS_EXCEEDED")
    MAX_PRODUCTS_EXCEEDED("MAX_PRODUCTS_EXCEEDED"),

    @Json(name = "MAX_SECTIONS_EXCEEDED")
    MAX_SECTIONS_EXCEEDED("MAX_SECTIONS_EXCEEDED"),

    @Json(name = "STRIPE_MORE_INFO_REQUIRED")
    STRIPE_MORE_INFO_REQUIRED("STRIPE_MORE_INFO_REQUIRED"),

    @Json(name = "STRIPE_ONBOARDING_INCOMPLETE")
    STRIPE_ONBOARDING_INCOMPLETE("STRIPE_ONBOARDING_INCOMPLETE"),

    @Json(name = "STRIPE_ERROR")
    STRIPE_ERROR("STRIPE_ERROR"),

    @Json(name = "UNAUTHORIZED")
    UNAUTHORIZED("UNAUTHORIZED")
}
