/*
 * An IOException signalling that authentication was canceled, with an optional message and cause.
 */
package com.dallavan.retroauth

import java.io.IOException

class AuthenticationCanceledException @JvmOverloads constructor(message: String? = null, throwable: Throwable? = null) : IOException(message, throwable)
