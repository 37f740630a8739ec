package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

/**
 * A contract describing how to create an intent for an input and how to parse its result.
 *
 * @param <I> type of the input required to launch
 * @param <O> type of the output produced
 */
public abstract class ActivityResultContract<I, O> {

    /**
     * Create an intent for the given input.
     */
    public abstract Intent createIntent(Context context, @SuppressLint("UnknownNullness") I input);

    /**
     * Convert a result code and intent to {@code O}.
     */
    @SuppressLint("UnknownNullness")
    public abstract O parseResult(int resultCode, Intent intent);

    /**
     * Returns a result that is available without launching anything.
     *
     * @return always null here
     */
    public SynchronousResult<O> getSynchronousResult(Context context,
            @SuppressLint("UnknownNullness") I input) {
        // Null means no synchronous result is available. Subclasses override this to return a
        // SynchronousResult instead.
        return null;
    }

    /**
     * A wrapper for synchronous {@link ActivityResultContract} outputs.
     *
     * @param <T> The synchronous result of this contract.
     */
    public static final class SynchronousResult<T> {
        @SuppressLint("UnknownNullness")
        public final T mValue;

        /**
         * Default constructor that stores the result.
         *
         * @param value Synchronous result of the contract.
         */
        public SynchronousResult(@SuppressLint("UnknownNullness") T value) {
            // The value itself may be null. Wrapping it keeps a null result distinct from no
            // result.
            this.mValue = value;
        }
    }
}
