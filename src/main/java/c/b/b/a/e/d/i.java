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
 * Runs once against its owner: resets the owner's map, stores what owner.a(Context) returns in
 * owner.client, then sends one call carrying the context, a parameter object and the long field b.
 * A null client logs a warning and sends nothing.
 */
public final class i extends h.b_2 {
    public final h owner;
    public final Context context;
    public final String firstValue;
    public final String secondValue;
    public final Bundle bundle;

    public i(h owner, Context context, String firstValue, String secondValue, Bundle bundle) {
        owner.super(true);
        this.owner = owner;
        this.context = context;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.bundle = bundle;
    }

    @Override
    public final void a() {
        try {
            this.owner.e = new HashMap();
            this.owner.client = this.owner.a(this.context);
            if (this.owner.client == null) {
                Log.w(this.owner.tag, "Failed to connect to measurement client.");
                return;
            }

            String tag = null;
            String firstValue = null;
            String secondValue = null;
            // The two strings reach the parameters, along with the owner's tag, only when h.b
            // accepts them; otherwise all three go as null.
            if (h.b(this.firstValue, this.secondValue)) {
                secondValue = this.secondValue;
                firstValue = this.firstValue;
                tag = this.owner.tag;
            }

            int localVersion = DynamiteModule.getLocalVersion(this.context, "com.google.android.gms.measurement.dynamite");
            int remoteVersion = DynamiteModule.getRemoteVersion(this.context, "com.google.android.gms.measurement.dynamite");

            // Version gets the larger of the two module values, and the flag is true only when the
            // remote one is strictly lower. For example 5 and 3 give 5 and true; 4 and 4 give 4
            // and false.
            f params = new f(13001L, Math.max(localVersion, remoteVersion), remoteVersion < localVersion, tag, firstValue, secondValue, this.bundle);

            // Write the wrapped context, the parameters and the task value into a parcel and send it as call 1
            IObjectWrapper wrapper = ObjectWrapper.wrap(this.context);
            h0 proxy = (c_2) this.owner.client;
            // The write order is wrapper, parameters, then the long. The receiving side reads them
            // in that order.
            Parcel parcel = proxy.b();
            j0.a(parcel, wrapper);
            j0.a(parcel, params);
            parcel.writeLong(this.b);
            proxy.a(1, parcel);
        } catch (RemoteException e) {
            // Any RemoteException from the call is passed to the owner instead of being thrown.
            this.owner.a(e, true, false);
        }

    }
}
