/*
 * Declares an abstract base whose only constructor accepts and ignores a marker.
 */
package unnamed;

public abstract class AbstractDataHolder
{
    public AbstractDataHolder(DefaultConstructorMarker marker) {
    }
}
