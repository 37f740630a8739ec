/*
 * Callback contract for completion, error and subscription, receiving an RxJava Disposable.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

public interface CompletionObserver {
    void onComplete();

    void onError(Throwable th);

    void onSubscribe(Disposable disposable);
}
