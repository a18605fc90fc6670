// Stands in for the Facebook SDK's FacebookException (not served).
package com.facebook

open class FacebookException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
