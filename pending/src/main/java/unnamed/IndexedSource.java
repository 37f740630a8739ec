/*
 * Exposes one lookup that returns an lw3 for an integer index.
 */
package unnamed;

public interface IndexedSource {

    lw3 get(int index);
}
