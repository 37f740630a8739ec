/*
 * ECParameterSpec subclass that passes null curve, generator and order with cofactor 0; equals is
 * false for objects of other types.
 */
package unnamed;

import java.security.spec.ECParameterSpec;

public class SealedEcParameterSpec extends ECParameterSpec {
    @Override
    public boolean equals(Object other) {
        if (other instanceof SealedEcParameterSpec) {
            // always fails with a NullPointerException
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    protected SealedEcParameterSpec() {
        super(null, null, null, 0);
    }
}
