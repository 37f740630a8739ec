package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Receives a callback result that can be sent through Binder. Subclasses override
 * {@link #onReceiveResult}.
 */
@SuppressLint("BanParcelableUsage")
public class ParcelableResultReceiver implements android.os.Parcelable {

    public ResultReceiverInterface receiver;

    public ParcelableResultReceiver(Parcel in) {
        // A parcel holding no binder yields a null receiver.
        IBinder binder = in.readStrongBinder();
        ResultReceiverInterface result;
        if (binder == null) {
            result = null;
        } else {
            // Use the local implementation when the binder lives in this process
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // A binder from another process is wrapped in a proxy that forwards calls over Binder.
            result = local != null && local instanceof ResultReceiverInterface
                    ? (ResultReceiverInterface) local
                    : new ResultReceiverInterface.Stub.Proxy(binder);
        }
        receiver = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Synchronized so that concurrent writes create at most one stub.
        synchronized (this) {
            if (receiver == null) {
                // With no receiver yet, a local stub is created on first write and reused by later
                // writes.
                receiver = new ResultReceiverStub();
            }
            dest.writeStrongBinder(receiver.asBinder());
        }
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    /**
     * Override to receive the result.
     *
     * @param resultCode The integer result code returned by the remote receiver.
     * @param resultData The extended data returned by the remote receiver.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    /**
     * Parcelable requires this field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ParcelableResultReceiver> CREATOR
            = new Parcelable.Creator<ParcelableResultReceiver>() {
        @Override
        public ParcelableResultReceiver createFromParcel(Parcel in) {
            return new ParcelableResultReceiver(in);
        }

        @Override
        public ParcelableResultReceiver[] newArray(int size) {
            return new ParcelableResultReceiver[size];
        }
    };

    public class ResultReceiverStub extends ResultReceiverInterface.Stub {

    }
}
