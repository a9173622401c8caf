/*
 * Binder interface through which one process sends another the list of invalidated table names.
 * InvalidationCallbackStub is the receiving side: its constructor registers it under the
 * descriptor, and onTransact unpacks code 1 into onInvalidated. asInterface returns the local stub
 * when the binder belongs to this process, and otherwise wraps it in InvalidationCallbackProxy.
 * The proxy writes the token and the string array and sends code 1 as a one-way call.
 */
package room.multiinstance;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    void onInvalidated(String[] newValue) throws RemoteException;


    abstract class InvalidationCallbackStub extends Binder implements InvalidationCallback {

        public InvalidationCallbackStub() {
            // Registering under the descriptor is what lets queryLocalInterface in asInterface
            // find this object inside the same process.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        /**
         * Returns null for a null binder, the local stub for a binder in this process, and
         * otherwise a proxy that parcels each call.
         */
        public static InvalidationCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (queryLocalInterface != null && queryLocalInterface instanceof InvalidationCallback) {
                return (InvalidationCallback) queryLocalInterface;
            }
            return new InvalidationCallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel data, Parcel reply, int i2) throws RemoteException {
            // Codes in the user call range, up to IBinder.LAST_CALL_TRANSACTION, must carry the
            // matching token. Otherwise enforceInterface throws SecurityException.
            if (i >= 1 && i <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            }
            // IBinder.INTERFACE_TRANSACTION answers with the descriptor.
            if (i == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            } else if (i != 1) {
                return super.onTransact(i, data, reply, i2);
            } else {
                // Reads the array in the form writeStringArray produced in the proxy. No reply is
                // written, because the caller sends this code one-way.
                onInvalidated(data.createStringArray());
                return true;
            }
        }

        private static class InvalidationCallbackProxy implements InvalidationCallback {

            private IBinder remote;

            InvalidationCallbackProxy(IBinder obj) {
                remote = obj;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onInvalidated(String[] newValue) throws RemoteException {
                // The parcel is recycled in finally, even when transact throws.
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    obtain.writeStringArray(newValue);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is used and the caller
                    // does not wait for the receiver to finish.
                    this.remote.transact(1, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }
        }
    }
}
