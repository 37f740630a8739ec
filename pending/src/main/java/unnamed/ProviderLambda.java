/*
 * Zero-argument function that, when invoked, applies the owner's factory to the owner's source and
 * returns the result.
 */
package unnamed;

public final class ProviderLambda extends et1 implements ur1 {
    public final ProviderOwner owner;

    public ProviderLambda(ProviderOwner owner) {
        super(0);
        this.owner = owner;
    }

    public Object invoke() {
        ProviderOwner owner = this.owner;
        return owner.factory.invoke(owner.source);
    }
}
