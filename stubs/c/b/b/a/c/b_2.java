package c.b.b.a.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the SDK's object wrapper: hands an object over as a binder within this process.
 */
public final class b_2<T> extends Binder implements IInterface {

    public final T a;

    public b_2(T object) {
        this.a = object;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
