/*
 * Turns an upstream Observable into a Source of downstream values.
 */
package unnamed;
import io.reactivex.Observable;

public interface StreamTransformer<Upstream, Downstream> {
	Source<Downstream> apply(Observable<Upstream> upstream);
}
