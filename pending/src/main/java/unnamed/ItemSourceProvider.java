/*
 * Single-method source that produces an ObservableData of T when asked.
 */
package unnamed;

public interface ItemSourceProvider<T> {

	ObservableData<T> provide();

}
