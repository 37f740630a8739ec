package unnamed;

/**
 * Serializes a single fixed object as an empty structure. Decoding always returns the instance
 * given to the constructor.
 */
public final class ObjectInstanceSerializer<T> implements pz2<T> {

    public final e03 descriptor;
    public final T instance;

    public ObjectInstanceSerializer(String serialName, T objectInstance) {
        ct1.f(serialName, "serialName");
        ct1.f(objectInstance, "objectInstance");
        this.instance = objectInstance;
        this.descriptor = qp2.Q(serialName, j03.d.a, new e03[0], null, 8);
    }

    @Override
    public T deserialize(o03 decoder) {
        ct1.f(decoder, "decoder");
        // The object has no fields: only an empty structure is read
        decoder.c(descriptor).a(descriptor);
        return instance;
    }

    @Override
    public e03 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(p03 encoder, T value) {
        ct1.f(encoder, "encoder");
        ct1.f(value, "value");
        // The value is only null-checked. Every value encodes to the same empty structure.
        encoder.c(descriptor).a(descriptor);
    }
}
