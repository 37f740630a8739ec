/*
 * Narrows Serializer to a subtype that adds no members of its own.
 */
package unnamed;

public interface TypedSerializer<T extends Object> extends Serializer<T> {
}
