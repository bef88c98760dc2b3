package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * RemoteBooleanProxy is a client-side implementation of the RemoteBooleanService interface.
 */
public final class RemoteBooleanProxy extends RemoteBinderProxy implements RemoteBooleanService {
    
    public RemoteBooleanProxy(IBinder remote, String interfaceDescriptor, int sdkExtra) {
        super(remote, interfaceDescriptor, sdkExtra);
    }

    @Override
    public final boolean isEnabled() throws RemoteException {
        Parcel data = obtainData();
        // Transaction code 7 selects this call on the remote side; it must match the service's
        // dispatch table.
        var reply = transact(data, 7);
        // touches the helper class so that it is initialised
        int marker = ParcelHelper.marker;
        // The remote side writes the boolean as an int, and any nonzero value is read as true.
        boolean result = reply.readInt() != 0;
        // The reply parcel is recycled only after the result is read, since reading from a
        // recycled parcel is invalid.
        reply.recycle();
        return result;
    }
}
