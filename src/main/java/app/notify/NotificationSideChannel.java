/*
 * Declares a binder interface for handing a tagged notification to another process.
 * NotificationStub.asInterface turns a raw IBinder into that interface: either the local object or
 * a NotificationProxy. The proxy writes its arguments into a parcel and sends them as a one-way
 * transaction. ParcelUtils writes a presence marker so that a null notification can be sent.
 */
package app.notify;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

public interface NotificationSideChannel extends android.os.IInterface {

    /**
     * Serves both as the interface token written at the head of each parcel and as the key for the
     * in-process lookup, so both sides must use the same string.
     */
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    public void notifyTagged(String packageName, int id, String tag, Notification notification) throws RemoteException;

    public abstract static class NotificationStub extends android.os.Binder implements NotificationSideChannel {

        /**
         * Returns null for a null binder. It returns the local object when the binder was
         * registered in this process under DESCRIPTOR, which avoids any parceling, and wraps
         * anything else in a proxy.
         */
        public static NotificationSideChannel asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            android.os.IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof NotificationSideChannel) {
                return (NotificationSideChannel) iInterface;
            }
            return new NotificationProxy(iBinder);
        }

        private static class NotificationProxy implements NotificationSideChannel {
            private android.os.IBinder remote;

            NotificationProxy(android.os.IBinder iBinder) {
                remote = iBinder;
            }

            @Override public android.os.IBinder asBinder() {
                return remote;
            }

            @Override public void notifyTagged(String packageName, int i, String tag, Notification notification) throws android.os.RemoteException {
                // Fields go out in a fixed order: token, package name, id, tag, notification. The
                // receiving side must read them in that same order.
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(i);
                    data.writeString(tag);
                    ParcelUtils.writeParcelable(data, notification, 0);
                    // Transaction code 1 with FLAG_ONEWAY: no reply parcel is passed, the call
                    // does not wait for the remote side, and remote failures are not reported
                    // back.
                    remote.transact(1, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // Runs in finally, so the pooled parcel is returned even when transact throws.
                    data.recycle();
                }
            }
        }
    }

    abstract class ParcelUtils {
        /**
         * Writes 1 followed by the object's own fields, or a lone 0 for null, so the reader can
         * check the marker before unparceling.
         */
        private static void writeParcelable(android.os.Parcel dest, android.os.Parcelable obj, int parcelableFlags) {
            if (obj != null) {
                dest.writeInt(1);
                obj.writeToParcel(dest, parcelableFlags);
            }
            else {
                dest.writeInt(0);
            }
        }
    }
}
