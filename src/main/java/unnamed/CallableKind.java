/*
 * Enumerates four callable kinds: function, property, property getter and property setter.
 */
package unnamed;

public enum CallableKind {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
