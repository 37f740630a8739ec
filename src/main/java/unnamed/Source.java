package unnamed;
import io.reactivex.Observer;

/**
 * Source of values that an {@link Observer} can subscribe to.
 *
 * @param <T>
 *            the value type emitted
 */
public interface Source<T> {

    /**
     * Subscribes the given observer to this source.
     *
     * @param observer the observer
     */
    void subscribe(Observer<? super T> observer);

}
