/*
 * A one-argument function that casts its input to a field container, looks up the stored key, and
 * returns that field's value, or null when the key is absent.
 */
package unnamed;

public final class KeyLookupFunction extends Lambda implements Function1 {
    public final PropertyKey key;

    @Override
    public Object invoke(Object input) {
        FieldValue value = ((FieldContainer) input).get(this.key);
        return value == null ? null : value.getValue();
    }

    public KeyLookupFunction(PropertyKey key) {
        super(1);
        this.key = key;
    }
}
