/*
 * Marks a function or property accessor, readable by reflection at run time, with two Int codes
 * that default to 0.
 */
package com.dallavan.retroauth

import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.PROPERTY_GETTER
import kotlin.annotation.AnnotationTarget.PROPERTY_SETTER

@Retention(AnnotationRetention.RUNTIME)
@Target(FUNCTION, PROPERTY_GETTER, PROPERTY_SETTER)
annotation class Authenticated(val credentialType: Int = 0, val ownerType: Int = 0)
