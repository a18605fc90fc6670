// Stands in for Maps' RuntimeRemoteException (play-services-maps is not served).
package com.google.android.gms.maps.model

class RuntimeRemoteException(cause: android.os.RemoteException) : RuntimeException(cause)
