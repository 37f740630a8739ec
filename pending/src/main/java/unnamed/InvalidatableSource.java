package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for a source that can be invalidated once and notifies its callbacks when that happens.
 *
 * @param <Key>   Key type used to load data.
 * @param <Value> Type of item loaded by the {@link InvalidatableSource}.
 */
public abstract class InvalidatableSource<Key, Value> {

	public interface InvalidateCallback {
		void onInvalidated();
	}

	public AtomicBoolean invalidated = new AtomicBoolean(false);

	/**
	 * Copy-on-write, so invalidate() iterates over a snapshot. A callback may add or remove
	 * callbacks while it is being notified.
	 */
	public CopyOnWriteArrayList<InvalidateCallback> callbacks =
			new CopyOnWriteArrayList<InvalidateCallback>();

	/**
	 * Adds a callback to invoke when the {@link InvalidatableSource} is invalidated via
	 * {@link #invalidate()}.
	 *
	 * @param onInvalidatedCallback The callback.
	 */
	public void addCallback(InvalidateCallback onInvalidatedCallback) {
		// A callback added after invalidation is never called.
		callbacks.add(onInvalidatedCallback);
	}

	/**
	 * Marks the source as invalid and notifies its callbacks.
	 *
	 * <p>If invalidate has already been called, this method does nothing.
	 */
	public void invalidate() {
		// compareAndSet lets exactly one caller flip the flag. Callbacks therefore run at most
		// once, even when invalidate() races with itself.
		if (invalidated.compareAndSet(false, true)) {
			for (InvalidateCallback callback : callbacks) {
				callback.onInvalidated();
			}
		}
	}

	/**
	 * Returns true if the data source is invalid.
	 *
	 * @return True if the {@link InvalidatableSource} is invalid.
	 */
	public boolean isInvalid() {
		return invalidated.get();
	}

	/**
	 * Remove a previously added invalidate callback.
	 *
	 * @param onInvalidatedCallback The previously added callback.
	 */
	public void removeCallback(InvalidateCallback onInvalidatedCallback) {
		callbacks.remove(onInvalidatedCallback);
	}

	public abstract boolean isContiguous();

	/**
	 * Factory for {@link InvalidatableSource} implementations.
	 *
	 * @param <Key>   Key associated with data source created by the factory.
	 * @param <Value> Data type associated with the data source.
	 */
	public static abstract class DataSourceFactory<Key, Value> {
		/**
		 * Create the data source.
		 * @return The new data source
		 */
		public abstract InvalidatableSource<Key, Value> create();
	}

	/**
	 * Delivers a single result to a receiver, either directly or on an executor, and delivers the
	 * invalid result when the source has been invalidated.
	 *
	 * @param <T> Type of items being loaded.
	 */
	public static class DispatchingCallback<T> {
		public final InvalidatableSource dataSource;
		public final int resultType;
		public final PageResult.Receiver<T> callback;
		public final Object lock = new Object();

		public Executor executor = null;
		public boolean resultDelivered = false;


		public DispatchingCallback(InvalidatableSource dataSource, int resultType, Executor executor, PageResult.Receiver<T> callback) {
			this.dataSource = dataSource;
			this.resultType = resultType;
			this.executor = executor;
			this.callback = callback;
		}

		// if invalid, dispatch the invalid result and return true
		public boolean tryDispatch() {
			if (dataSource.isInvalid()) {
				dispatchResult(PageResult.INVALID_RESULT);
				return true;
			}

			return false;
		}

		public void dispatchResult(final PageResult<T> result) {
			Executor executor;
			// lock, to prevent simultaneous dispatch
			synchronized (lock) {
				if (resultDelivered) {
					throw new IllegalStateException("callback.onResult already called, cannot call again.");
				}
				resultDelivered = true;
				// The executor is copied inside the lock. The receiver then runs outside the lock,
				// so it never runs while holding lock.
				executor = this.executor;
			}

			if (executor != null) {
				executor.execute(new Runnable() {
					@Override
					public void run() {
						callback.onPageResult(resultType, result);
					}
				});
			} else {
				callback.onPageResult(resultType, result);
			}
		}
	}
}
