package c.b.b.a.e.d;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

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
        context = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        params = data.readInt() != 0 ? f.CREATOR.createFromParcel(data) : null;
        value = data.readLong();
        reply.writeNoException();
        return true;
    }
}
