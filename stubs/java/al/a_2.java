// Stands in for Play services' Binder stub base under its renamed name: transactions go to j.
package al;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class a_2 extends Binder implements IInterface {
  public a_2(String descriptor) { attachInterface(this, descriptor); }

  @Override public IBinder asBinder() { return this; }

  protected abstract boolean j(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    return j(code, data, reply, flags) || super.onTransact(code, data, reply, flags);
  }
}
