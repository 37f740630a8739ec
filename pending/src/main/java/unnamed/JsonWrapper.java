/*
 * Declares a ma2 that can hand back another ma2 through unwrap.
 */
package unnamed;

public interface JsonWrapper extends ma2 {
    ma2 unwrap();
}
