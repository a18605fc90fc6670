// Stands in for the transport runtime's SynchronizationException (not served): a lock could not be taken in time.
package com.google.android.datatransport.runtime.synchronization

class SynchronizationException(message: String, cause: Throwable?) : RuntimeException(message, cause)
