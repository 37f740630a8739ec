/*
 * Carries a UUID, an int state and two Bundles across a Parcel. One constructor copies them out of
 * an ah entry. The other is used by CREATOR and reads them back in the same order that
 * writeToParcel wrote them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

@SuppressLint("BanParcelableUsage")
public final class WorkRequestParcel implements Parcelable {
    public final UUID uuid;
    public final int state;
    public final Bundle inputData;
    public final Bundle progressData;
    public static final Parcelable.Creator<WorkRequestParcel> CREATOR = new Parcelable.Creator<WorkRequestParcel>() {
        @Override
        public WorkRequestParcel createFromParcel(Parcel parcel) {
            return new WorkRequestParcel(parcel);
        }

        @Override
        public WorkRequestParcel[] newArray(int i) {
            return new WorkRequestParcel[i];
        }
    };

    public WorkRequestParcel(ah entry) {
        this.uuid = entry.f;
        this.state = entry.b_3.c;
        this.inputData = entry.c;
        this.progressData = new Bundle();
        // progressData is a new Bundle handed to entry.e.b, unlike inputData, which keeps the
        // entry's own Bundle reference.
        entry.e.b(this.progressData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uuid.toString());
        parcel.writeInt(this.state);
        parcel.writeBundle(this.inputData);
        parcel.writeBundle(this.progressData);
    }

    public WorkRequestParcel(Parcel parcel) {
        // Reads must match writeToParcel's order: string, int, bundle, bundle. A null string here
        // makes UUID.fromString throw.
        this.uuid = UUID.fromString(parcel.readString());
        this.state = parcel.readInt();
        // Both Bundles are read with this class's loader so that Parcelable values stored inside
        // them can be unmarshalled.
        this.inputData = parcel.readBundle(WorkRequestParcel.class.getClassLoader());
        this.progressData = parcel.readBundle(WorkRequestParcel.class.getClassLoader());
    }
}
