/*
 * Enumerates card brands; each constant carries its display text in value, and the same text,
 * spaces and casing included, in its FieldName annotation.
 */
package com.calnolix.codegen.models

import serialization.FieldName

enum class CardBrand(
    val value: String
) {

    @FieldName(name = "Visa") VISA("Visa"),

    @FieldName(name = "American Express") AMERICAN_EXPRESS("American Express"),

    @FieldName(name = "Diners Club") DINERS_CLUB("Diners Club"),

    @FieldName(name = "Discover") DISCOVER("Discover"),

    @FieldName(name = "JCB") JCB("JCB"),

    @FieldName(name = "MasterCard") MASTERCARD("MasterCard"),

    @FieldName(name = "UnionPay") UNIONPAY("UnionPay"),

    @FieldName(name = "Unknown") UNKNOWN("Unknown")
}
