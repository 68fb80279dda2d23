package c.b.b.a.e.d;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for Google Play services' measurement service, which can't be had here. On call 1 it
 * checks the interface token and keeps the context, the parameters and the long that it reads.
 */
public class MeasurementService extends Binder {

    public Object context;
    public f params;
    public long value;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(a_2.class.getName());
        context = ((c.b.b.a.c.b_2<?>) data.readStrongBinder()).a;
        params = data.readInt() != 0 ? f.CREATOR.createFromParcel(data) : null;
        value = data.readLong();
        reply.writeNoException();
        return true;
    }
}
