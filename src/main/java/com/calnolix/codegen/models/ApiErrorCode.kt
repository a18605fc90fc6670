package com.calnolix.codegen.models

import br.h_2

/**
 * Each constant spells its code three times: the constant name, the annotation name and the value
 * string. Keep all three identical when adding or renaming a code, because nothing in this enum
 * checks that they agree, and a mismatch would split one code into two spellings.
 */
enum class ApiErrorCode(val value: String) {

    @h_2(name = "NOT_FOUND")
    NOT_FOUND("NOT_FOUND"),

    @h_2(name = "EXCESSIVE_LOGIN_ATTEMPTS")
    EXCESSIVE_LOGIN_ATTEMPTS("EXCESSIVE_LOGIN_ATTEMPTS" ),

    @h_2(name = "INTERNAL_SERVER_ERROR")
    INTERNAL_SERVER_ERROR("INTERNAL_SERVER_ERROR" ),

    @h_2(name = "INVALID_DELIVERY_LOCATION")
    INVALID_DELIVERY_LOCATION("INVALID_DELIVERY_LOCATION"),

    @h_2(name = "INVALID_PARAMETER")
    INVALID_PARAMETER("INVALID_PARAMETER" ),

    @h_2(name = "INVALID_PASSWORD")
    INVALID_PASSWORD("INVALID_PASSWORD"),

    @h_2(name = "INVALID_PICKUP_LOCATION")
    INVALID_PICKUP_LOCATION("INVALID_PICKUP_LOCATION"),

    @h_2(name = "INVALID_PROMO_CODE")
    INVALID_PROMO_CODE("INVALID_PROMO_CODE"),

    @h_2(name = "INVALID_ORDER_ITEM_MULTIPLE")
    INVALID_ORDER_ITEM_MULTIPLE("INVALID_ORDER_ITEM_MULTIPLE"),

    @h_2(name = "MAX_PRODUCTS_EXCEEDED")
    MAX_PRODUCTS_EXCEEDED("MAX_PRODUCTS_EXCEEDED"),

    @h_2(name = "MAX_SECTIONS_EXCEEDED")
    MAX_SECTIONS_EXCEEDED("MAX_SECTIONS_EXCEEDED"),

    @h_2(name = "STRIPE_MORE_INFO_REQUIRED")
    STRIPE_MORE_INFO_REQUIRED("STRIPE_MORE_INFO_REQUIRED"),

    @h_2(name = "STRIPE_ONBOARDING_INCOMPLETE")
    STRIPE_ONBOARDING_INCOMPLETE("STRIPE_ONBOARDING_INCOMPLETE"),

    @h_2(name = "STRIPE_ERROR")
    STRIPE_ERROR("STRIPE_ERROR"),

    @h_2(name = "UNAUTHORIZED")
    UNAUTHORIZED("UNAUTHORIZED")
}
