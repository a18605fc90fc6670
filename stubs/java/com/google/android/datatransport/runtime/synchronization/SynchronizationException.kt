// Stands in for datatransport's SynchronizationException (transport-runtime is not served).
package com.google.android.datatransport.runtime.synchronization

class SynchronizationException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
