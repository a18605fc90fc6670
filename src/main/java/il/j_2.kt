/*
 * Handles transaction code 1 of the Maps IOnMarkerClickListener binder: it reads the clicked
 * marker from the parcel, finds the pickup location whose id equals a value obtained from that
 * marker, and passes the match to the fragment's view model. Other codes return false and are left
 * to the caller.
 */
package il

import android.os.Parcel
import android.os.RemoteException
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import listeners.MarkerClickCallback
import java.util.Objects

public abstract class j_2 : al.a_2, i_2 {
    public constructor() : super("com.google.android.gms.maps.internal.IOnMarkerClickListener")

    final override fun j(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        if (code == 1) {
            val marker = al.g_2.k(data.readStrongBinder())
            // These casts assume this object is an hl.j_2 whose listener is a MarkerClickCallback
            // targeting a PickupLocationSelectorFragment; anything else throws ClassCastException.
            val listener = (this as hl.j_2).a
            Objects.requireNonNull(marker, "null reference")
            val fragment = (listener as MarkerClickCallback).target as PickupLocationSelectorFragment
            // The first pickup location whose id matches the clicked marker
            val location = fragment.locations.firstOrNull { item ->
                val id = item.getId()
                // A RemoteException raised while reading the marker inside the search is rethrown
                // unchecked as RuntimeRemoteException.
                val markerId: Any? = try {
                    rk.d_2.m(marker.a())
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                id == markerId
            }
            if (location != null) {
                fragment.viewModel?.onLocationSelected(location)
            }
            reply.writeNoException()
            // Result false: the click is not consumed
            reply.writeInt(0)
            // True reports that the transaction was handled, separate from the false click result
            // written to the reply.
            return true
        }
        return false
    }
}
