/*
 * Binder interface with one call, onInvalidated, that carries a string array between processes.
 * asInterface returns the local implementation when the binder lives in this process, and
 * otherwise wraps the binder in Proxy. Proxy writes the interface token and the array into a
 * Parcel and transacts code 1. On the receiving side Stub.onTransact checks the same token, reads
 * the array back and calls its own onInvalidated.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] strArr) throws RemoteException;

    public abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {

        public static class Proxy implements MultiInstanceInvalidationCallback {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void onInvalidated(String[] strArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    obtain.writeStringArray(strArr);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the caller
                    // does not wait for the receiver to finish.
                    this.mRemote.transact(1, obtain, (Parcel) null, 1);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    obtain.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Any code other than 1 falls through to Binder's default handling.
            if (i != 1) {
                return super.onTransact(i, parcel, parcel2, i2);
            }
            parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            onInvalidated(parcel.createStringArray());
            return true;
        }

        public static MultiInstanceInvalidationCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            // The instanceof check keeps a foreign local interface from being cast; such a binder
            // is wrapped in Proxy instead.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof MultiInstanceInvalidationCallback)) ? new Proxy(iBinder) : (MultiInstanceInvalidationCallback) queryLocalInterface;
        }
    }
}
