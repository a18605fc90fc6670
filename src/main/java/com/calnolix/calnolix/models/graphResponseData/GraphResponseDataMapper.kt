/*
 * Declares a singleton object that has no members or behavior of its own.
 */
package com.calnolix.calnolix.models.graphResponseData

object GraphResponseDataMapper
