/*
 * Binder interface for a service that registers invalidation callbacks and passes invalidated
 * table names between clients. The stub's onTransact maps code 1 to registerCallback, code 2 to
 * unregisterCallback and code 3 to broadcastInvalidation; every other code goes to Binder.
 * asInterface returns the local stub within the same process, and otherwise
 * InvalidationServiceProxy. The proxy sends registration as a two-way call and broadcasts as
 * one-way calls. It throws on unregisterCallback.
 */
package room.multiinstance;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationService extends IInterface {
    void broadcastInvalidation(int id, String[] tables) throws RemoteException;

    int registerCallback(InvalidationCallback callback, String packageName) throws RemoteException;

    void unregisterCallback(InvalidationCallback callback, int id);

    abstract class InvalidationServiceStub extends Binder implements InvalidationService {
        public InvalidationServiceStub() {
            // Makes this object discoverable by queryLocalInterface under the service descriptor.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        public static InvalidationService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
            if (queryLocalInterface != null && queryLocalInterface instanceof InvalidationService) {
                return (InvalidationService) queryLocalInterface;
            }
            return new InvalidationServiceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel data, Parcel reply, int i2) throws RemoteException {
            if (i >= 1 && i <= IBinder.LAST_CALL_TRANSACTION) {
                // Codes in the user call range must start with this token, or enforceInterface
                // throws SecurityException.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            }
            // IBinder.INTERFACE_TRANSACTION replies with the descriptor string.
            if (i == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            } else if (i == 1) {
                // Java evaluates arguments left to right, so the binder is read before the package
                // name. This matches the order the proxy writes them in. The callback binder
                // becomes an InvalidationCallback through its own asInterface.
                int registerCallback = registerCallback(InvalidationCallback.InvalidationCallbackStub.asInterface(data.readStrongBinder()), data.readString());
                // writeNoException must come before the result, because the proxy's readException
                // reads that header first and then readInt reads the id.
                reply.writeNoException();
                reply.writeInt(registerCallback);
                return true;
            } else if (i == 2) {
                // Reads a callback binder followed by an int id, then replies with only the
                // no-exception header.
                unregisterCallback(InvalidationCallback.InvalidationCallbackStub.asInterface(data.readStrongBinder()), data.readInt());
                reply.writeNoException();
                return true;
            } else if (i != 3) {
                return super.onTransact(i, data, reply, i2);
            } else {
                // Code 3 arrives one-way, so nothing is written to the reply.
                broadcastInvalidation(data.readInt(), data.createStringArray());
                return true;
            }
        }

        private static class InvalidationServiceProxy implements InvalidationService {

            private IBinder remote;

            InvalidationServiceProxy(IBinder obj) {
                remote = obj;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int registerCallback(InvalidationCallback callback, String packageName) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    obtain.writeStrongInterface(callback);
                    obtain.writeString(packageName);
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    // Both parcels are recycled whether the call returns or throws; the reply
                    // parcel is recycled first.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void unregisterCallback(InvalidationCallback callback, int id) {
                // Unregistering is not supported through the proxy.
                throw new UnsupportedOperationException();
            }

            @Override
            public void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    obtain.writeInt(clientId);
                    obtain.writeStringArray(tables);
                    this.remote.transact(3, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }
        }
    }
}
