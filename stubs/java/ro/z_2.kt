// Stands in for Firebase Cloud Messaging's RemoteMessage under its renamed name: a received push message's data.
package ro

import android.os.Bundle

class z_2(val bundle: Bundle)
