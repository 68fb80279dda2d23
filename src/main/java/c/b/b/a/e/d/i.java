package c.b.b.a.e.d;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;

/**
 * Runs once against the owner j: resets its map, stores what j.a(Context) returns in j.i, then
 * sends one call carrying the context, a parameter object and the long field b. A null result from
 * j.a logs a warning and sends nothing.
 */
public final class i extends h.b_2 {
    public final h j;
    public final Context f;
    public final String g;
    public final String h_3;
    public final Bundle i;

    public i(h owner, Context context, String firstValue, String secondValue, Bundle bundle) {
        owner.super(true);
        this.j = owner;
        this.f = context;
        this.g = firstValue;
        this.h_3 = secondValue;
        this.i = bundle;
    }

    @Override
    public final void a() {
        try {
            this.j.e = new HashMap();
            this.j.i = this.j.a(this.f);
            if (this.j.i == null) {
                Log.w(this.j.a, "Failed to connect to measurement client.");
                return;
            }

            String tag = null;
            String firstValue = null;
            String secondValue = null;
            // The two strings reach the parameters, along with j's tag, only when h.b accepts
            // them; otherwise all three go as null.
            if (h.b(this.g, this.h_3)) {
                secondValue = this.h_3;
                firstValue = this.g;
                tag = this.j.a;
            }

            int version = DynamiteModule.getLocalVersion(this.f, "com.google.android.gms.measurement.dynamite");
            int otherVersion = DynamiteModule.getRemoteVersion(this.f, "com.google.android.gms.measurement.dynamite");

            // Version gets the larger of the two module values, and the flag is true only when the
            // second is strictly lower. For example 5 and 3 give 5 and true; 4 and 4 give 4 and
            // false.
            f params = new f(13001L, Math.max(version, otherVersion), otherVersion < version, tag, firstValue, secondValue, this.i);

            // Write the wrapped context, the parameters and the task value into a parcel and send it as call 1
            a_2 client = this.j.i;
            IObjectWrapper wrapper = ObjectWrapper.wrap(this.f);
            long fieldValue = this.b;
            h0 proxy = (c_2) client;
            // The write order is wrapper, parameters, then the long. The receiving side reads them
            // in that order.
            Parcel parcel = proxy.b();
            j0.a(parcel, wrapper);
            j0.a(parcel, params);
            parcel.writeLong(fieldValue);
            proxy.a(1, parcel);
        } catch (RemoteException e) {
            // Any RemoteException from the call is passed to the owner instead of being thrown.
            this.j.a(e, true, false);
        }

    }
}
