/*
 * Parcelable value holding an IntentSender, an Intent and a pair of flag ints. writeToParcel and
 * the Parcel constructor have to use the same field order, which is sender, intent, mask and then
 * values. CREATOR is the static field Android looks up to rebuild instances from a parcel, and it
 * creates both single objects and arrays.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public final class IntentSenderRequest implements Parcelable {
    // The Parcelable mechanism requires a public static field named CREATOR; renaming it breaks
    // unparcelling.
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public IntentSenderRequest createFromParcel(Parcel parcel) {
            return new IntentSenderRequest(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public IntentSenderRequest[] newArray(int size) {
            return new IntentSenderRequest[size];
        }
    };
    public final int flagsMask;
    public final int flagsValues;
    public final Intent intent;
    public final IntentSender intentSender;

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public IntentSenderRequest(IntentSender intentSender, Intent intent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.intent = intent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order must match the reads in the Parcel constructor, or fields come back
        // swapped or shifted.
        parcel.writeParcelable(this.intentSender, flags);
        parcel.writeParcelable(this.intent, flags);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }

    public IntentSenderRequest(Parcel parcel) {
        // Each nested Parcelable is read with its own class's loader, in the same order it was
        // written.
        this.intentSender = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
        this.intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        this.flagsMask = parcel.readInt();
        this.flagsValues = parcel.readInt();
    }
}
