/*
 * Checks how InvalidationService.InvalidationServiceStub decodes raw Binder transactions for
 * Room's multi-instance invalidation interface. The tests write parcels and call onTransact
 * directly. The anonymous stub records what its methods receive, so the tests can see what was
 * read from each parcel and what went into the reply. Code 1 reaches registerCallback, code 3
 * reaches broadcastInvalidation, and a third code returns the descriptor.
 */
package room.multiinstance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.sytanix.mobilbagis.AppTestBase;

public class InvalidationServiceTest extends AppTestBase {
    /**
     * Written as the interface token of each request, and expected back when the descriptor is
     * asked for.
     */
    private static final String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationService";

    private String registeredName;
    private String[] broadcastTables;

    private final InvalidationService.InvalidationServiceStub service = new InvalidationService.InvalidationServiceStub() {
        @Override
        public void broadcastInvalidation(int id, String[] tables) {
            broadcastTables = tables;
        }

        @Override
        public int registerCallback(InvalidationCallback callback, String packageName) {
            registeredName = packageName;
            // A distinct id, so the test can find it in the reply.
            return 7;
        }

        @Override
        public void unregisterCallback(InvalidationCallback callback, int id) {
        }
    };

    @Test
    public void registeringRepliesWithTheId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // The callback binder is null here; only the package name is checked.
        data.writeStrongBinder(null);
        data.writeString("org.example");
        // The parcel is rewound so onTransact reads from the start.
        data.setDataPosition(0);

        assertTrue(service.onTransact(1, data, reply, 0));
        reply.setDataPosition(0);
        // The stub writes a status header before its results; readException reads past it, and
        // without this call readInt would read the header instead of the id.
        reply.readException();
        assertEquals(7, reply.readInt());
        assertEquals("org.example", registeredName);
    }

    @Test
    public void aBroadcastReadsItsTablesAndTheDescriptorIsAnswered() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // This int is the id argument, which the stub records nowhere.
        data.writeInt(3);
        data.writeStringArray(new String[]{"a", "b"});
        data.setDataPosition(0);
        // The reply parcel passed here is never read.
        assertTrue(service.onTransact(3, data, Parcel.obtain(), 1));
        assertArrayEquals(new String[]{"a", "b"}, broadcastTables);

        Parcel reply = Parcel.obtain();
        // This request has an empty data parcel, and its reply holds the descriptor string.
        assertTrue(service.onTransact(1598968902, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals(DESCRIPTOR, reply.readString());
    }
}
