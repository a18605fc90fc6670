/*
 * An IOException signalling that authentication is required, with an optional message and cause.
 */
package com.dallavan.retroauth

import java.io.IOException

class AuthenticationRequiredException @JvmOverloads constructor(message: String? = null, throwable: Throwable? = null) : IOException(message, throwable)
