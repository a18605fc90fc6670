// Stands in for Maps' marker delegate interface under its renamed name: a() gives the marker's wrapped tag.
package al;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface g_2 extends IInterface {
  String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

  Object a() throws RemoteException;

  /** asInterface: the local delegate behind the binder, or null. */
  static g_2 k(IBinder binder) {
    if (binder == null) return null;
    IInterface local = binder.queryLocalInterface(DESCRIPTOR);
    return local instanceof g_2 ? (g_2) local : null;
  }
}
