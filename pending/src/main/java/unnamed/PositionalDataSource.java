/*
 * Paged data source addressed by integer position. dispatchLoadInitial and dispatchLoadRange wrap
 * each request in a callback that holds a LoadCallbackHelper, then hand it to the subclass's
 * loadInitial or loadRange. ContiguousWrapper adapts the positional source to a contiguous one. It
 * turns "load after", "load before" and "initial load" requests into position ranges and shares
 * the wrapped source's invalidation state and callback list. Keys are plain item positions.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class PositionalDataSource<T> extends DataSource<Integer, T> {
    public final void dispatchLoadInitial(boolean acceptCount, int requestedStartPosition, int requestedLoadSize, int pageSize,
            Executor mainThreadExecutor, PageResult.Receiver<T> receiver) {
        // The callback's helper starts with no post executor; the main-thread executor is
        // installed only after loadInitial returns.
        InitialLoadCallbackImpl callback = new InitialLoadCallbackImpl<>(this, acceptCount, pageSize, receiver);
        loadInitial(new InitialLoadParams(requestedStartPosition, requestedLoadSize, pageSize, acceptCount), callback);
        DataSource.LoadCallbackHelper helper = callback.callbackHelper;
        // The executor is written while holding the helper's signal lock, the same lock object the
        // helper exposes as mSignalLock.
        synchronized (helper.mSignalLock) {
            helper.mPostExecutor = mainThreadExecutor;
            return;
        }
    }

    public final void dispatchLoadRange(int resultType, int startPosition, int count, Executor mainThreadExecutor,
            PageResult.Receiver<T> receiver) {
        // The start position becomes the callback's positionOffset, which places the returned page
        // in the overall list.
        RangeLoadCallbackImpl callback = new RangeLoadCallbackImpl<>(this, resultType, startPosition, mainThreadExecutor, receiver);
        if (count == 0) {
            // Nothing to load: deliver an empty page straight away unless the source is invalid.
            List list = Collections.emptyList();
            // With a zero count the subclass's loadRange is never called.
            if (!callback.callbackHelper.dispatchInvalidResultIfInvalid()) {
                callback.callbackHelper.dispatchResultToReceiver(new PageResult<>(list, 0, 0, callback.positionOffset));
            }
        } else {
            loadRange(new RangeLoadParams(startPosition, count), callback);
        }
    }

    @Override
    public boolean isContiguous() {
        return false;
    }

    public abstract void loadInitial(InitialLoadParams params, InitialLoadCallback<T> callback);

    public abstract void loadRange(RangeLoadParams params, RangeLoadCallback<T> callback);

    /**
     * Exposes a positional source through the contiguous interface, delegating invalidation and
     * callback registration straight to the wrapped source.
     */
    public static class ContiguousWrapper<Value> extends ContiguousDataSource {
        public final PositionalDataSource<Value> source;

        public ContiguousWrapper(PositionalDataSource<Value> source) {
            this.source = source;
        }

        @Override
        public void addInvalidatedCallback(DataSource.InvalidatedCallback onInvalidatedCallback) {
            source.mOnInvalidatedCallbacks.add(onInvalidatedCallback);
        }

        @Override
        public void invalidate() {
            source.invalidate();
        }

        @Override
        public boolean isInvalid() {
            return source.isInvalid();
        }

        @Override
        public void removeInvalidatedCallback(DataSource.InvalidatedCallback onInvalidatedCallback) {
            source.mOnInvalidatedCallbacks.remove(onInvalidatedCallback);
        }

        @Override
        public void dispatchLoadAfter(int currentEndIndex, Object currentEndItem, int pageSize, Executor mainThreadExecutor,
                PageResult.Receiver receiver) {
            // Result type 1 marks an append: the next pageSize items start just past the current
            // end, e.g. end index 19 and page size 10 load positions 20 to 29.
            source.dispatchLoadRange(1, currentEndIndex + 1, pageSize, mainThreadExecutor, receiver);
        }

        @Override
        public void dispatchLoadBefore(int currentBeginIndex, Object currentBeginItem, int pageSize, Executor mainThreadExecutor,
                PageResult.Receiver receiver) {
            int startIndex = currentBeginIndex - 1;
            // Already at position 0: a zero-count load delivers an empty page without calling
            // loadRange.
            if (startIndex < 0) {
                source.dispatchLoadRange(2, startIndex, 0, mainThreadExecutor, receiver);
            } else {
                // Loads up to a page ending just before the current start, clipped at 0: begin
                // index 5 and page size 10 give start index 4, load size 5, positions 0 to 4.
                int loadSize = Math.min(pageSize, startIndex + 1);
                source.dispatchLoadRange(2, startIndex - loadSize + 1, loadSize, mainThreadExecutor, receiver);
            }
        }

        @Override
        public void dispatchLoadInitial(Object key, int initialLoadSize, int pageSize, boolean enablePlaceholders,
                Executor mainThreadExecutor, PageResult.Receiver receiver) {
            Integer position = (Integer) key;
            Integer startPosition;
            if (position == null) {
                startPosition = 0;
            } else {
                // Round the load to whole pages (at least two) centred on the requested position.
                initialLoadSize = Math.max(initialLoadSize / pageSize, 2) * pageSize;
                // Integer division truncates toward zero and max clamps at 0, so small positions
                // such as 3 start at 0.
                startPosition = Math.max(0, (position.intValue() - initialLoadSize / 2) / pageSize * pageSize);
            }
            // Placeholder counting is always off for loads that come through the wrapper.
            source.dispatchLoadInitial(false, startPosition, initialLoadSize, pageSize, mainThreadExecutor, receiver);
        }

        @Override
        public Object getKey(int position, Object item) {
            // The key of an item is simply its position, which dispatchLoadInitial later reads
            // back as the start point.
            return position;
        }
    }

    public static class RangeLoadCallbackImpl<T> extends RangeLoadCallback<T> {
        public DataSource.LoadCallbackHelper<T> callbackHelper;
        public final int positionOffset;

        public RangeLoadCallbackImpl(PositionalDataSource dataSource, int resultType, int positionOffset,
                Executor mainThreadExecutor, PageResult.Receiver<T> receiver) {
            callbackHelper = new DataSource.LoadCallbackHelper<>(dataSource, resultType, mainThreadExecutor, receiver);
            this.positionOffset = positionOffset;
        }
    }

    public static class InitialLoadCallbackImpl<T> extends InitialLoadCallback<T> {
        public final DataSource.LoadCallbackHelper<T> callbackHelper;
        public final int pageSize;

        public InitialLoadCallbackImpl(PositionalDataSource dataSource, boolean countingEnabled, int pageSize,
                PageResult.Receiver<T> receiver) {
            // Initial loads use result type 0 and no executor at construction time.
            callbackHelper = new DataSource.LoadCallbackHelper<>(dataSource, 0, null, receiver);
            this.pageSize = pageSize;
            if (pageSize < 1) {
                throw new IllegalArgumentException("Page size must be non-negative");
            }
        }
    }

    public abstract static class RangeLoadCallback<T> {}

    public abstract static class InitialLoadCallback<T> {}

    public static class RangeLoadParams {
        public RangeLoadParams(int startPosition, int loadSize) {}
    }

    public static class InitialLoadParams {
        public InitialLoadParams(int requestedStartPosition, int requestedLoadSize, int pageSize, boolean placeholdersEnabled) {}
    }
}
