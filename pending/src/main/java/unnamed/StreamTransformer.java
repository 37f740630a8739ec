package unnamed;

/**
 * Turns an upstream of Upstream items into a source of Downstream items.
 */
public interface StreamTransformer<Upstream, Downstream> {
	Source<Downstream> apply(ReactiveStream<Upstream> upstream);
}
