/*
 * Wraps four callbacks into an RxJava Observer that is also its own Disposable, keeping the
 * upstream Disposable in the inherited AtomicReference. onSubscribe must come first: it installs
 * the upstream once and then hands this object to the subscribe callback. onNext forwards values
 * until the reference holds the DISPOSED marker. onComplete and onError set that marker before
 * running their callback, so at most one terminal callback runs. Exceptions thrown by the
 * callbacks go to onError or to RxJavaPlugins.onError instead of propagating to the caller.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    private static final long serialVersionUID = -7251123623727029452L;
    public final ThrowingRunnable onCompleteAction;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Consumer<? super T> onNextConsumer;
    public final Consumer<? super Disposable> onSubscribeConsumer;

    public CallbackObserver(Consumer<? super T> onNextConsumer, Consumer<? super Throwable> onErrorConsumer, ThrowingRunnable onCompleteAction, Consumer<? super Disposable> onSubscribeConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    public boolean isDisposed() {
        // Disposed means the reference holds the shared DISPOSED marker, which dispose, onComplete
        // or onError can set.
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onNext(T value) {
        if (!isDisposed()) {
            try {
                this.onNextConsumer.accept(value);
            } catch (Throwable e) {
                // Fatal errors are rethrown; any other failure cancels the upstream and becomes
                // this observer's own error, so a throwing onNext callback ends the stream.
                Exceptions.throwIfFatal(e);
                ((Disposable) get()).dispose();
                onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (isDisposed()) {
            // Once terminated or disposed, a late error is reported globally instead of being
            // dropped.
            RxJavaPlugins.onError(e);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorConsumer.accept(e);
        } catch (Throwable e2) {
            Exceptions.throwIfFatal(e2);
            RxJavaPlugins.onError(new CompositeException(e, e2));
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // trySet succeeds only for the first Disposable; a second one is disposed and reported by
        // the helper.
        if (DisposableHelper.trySet(this, disposable)) {
            try {
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                disposable.dispose();
                onError(e);
            }
        }
    }
}
