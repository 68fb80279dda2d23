/*
 * Carries seven values through a Parcel; createFromParcel reads the fields in writeToParcel's
 * order, with the boolean stored as int 1 or 0.
 */
package c.b.b.a.e.d;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the analytics SDK's start parameters: the seven values i sends to the measurement
 * service.
 */
public final class f implements Parcelable {

    public final long a;
    public final int b;
    public final boolean c;
    public final String d;
    public final String e;
    public final String f;
    public final Bundle g;

    public f(long a, int b, boolean c, String d, String e, String f, Bundle g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(a);
        out.writeInt(b);
        out.writeInt(c ? 1 : 0);
        out.writeString(d);
        out.writeString(e);
        out.writeString(f);
        out.writeBundle(g);
    }

    public static final Creator<f> CREATOR = new Creator<f>() {
        @Override
        public f createFromParcel(Parcel in) {
            return new f(in.readLong(), in.readInt(), in.readInt() != 0, in.readString(),
                    in.readString(), in.readString(), in.readBundle(f.class.getClassLoader()));
        }

        @Override
        public f[] newArray(int size) {
            return new f[size];
        }
    };
}
