package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer built from four callbacks. The reference holds the upstream Disposable, and DISPOSED
 * marks it as ended, after which signals are dropped.
 */
public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    private static final long serialVersionUID = -7251123623727029452L;
    public final ThrowingRunnable onCompleteAction;
    public final ThrowingConsumer<? super Throwable> onErrorConsumer;
    public final ThrowingConsumer<? super T> onNextConsumer;
    public final ThrowingConsumer<? super Disposable> onSubscribeConsumer;

    public CallbackObserver(ThrowingConsumer<? super T> onNextConsumer, ThrowingConsumer<? super Throwable> onErrorConsumer, ThrowingRunnable onCompleteAction, ThrowingConsumer<? super Disposable> onSubscribeConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    public boolean isDisposed() {
        return get() == DisposalHelper.DISPOSED;
    }

    @Override
    public void onNext(T value) {
        if (!isDisposed()) {
            try {
                this.onNextConsumer.accept(value);
            } catch (Throwable e) {
                // A failing onNext callback cancels upstream first, then ends the stream through
                // onError.
                ApiHelper.throwIfFatal(e);
                ((Disposable) get()).dispose();
                onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        DisposalHelper.dispose(this);
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Marked ended before the callback runs, so re-entrant signals are ignored.
            lazySet(DisposalHelper.DISPOSED);
            try {
                this.onCompleteAction.run();
            } catch (Throwable e) {
                ApiHelper.throwIfFatal(e);
                ApiHelper.reportError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // After the observer has ended, the error is reported instead of being lost.
        if (isDisposed()) {
            ApiHelper.reportError(e);
            return;
        }
        lazySet(DisposalHelper.DISPOSED);
        try {
            this.onErrorConsumer.accept(e);
        } catch (Throwable e2) {
            ApiHelper.throwIfFatal(e2);
            // Reports both the original error and the callback's error.
            ApiHelper.reportError(new CompositeException(e, e2));
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposalHelper.trySet(this, disposable)) {
            try {
                // The callback receives this observer, so it can cancel through dispose().
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable e) {
                ApiHelper.throwIfFatal(e);
                disposable.dispose();
                onError(e);
            }
        }
    }
}
