/*
 * Lets subclasses exist as DHPublicKeySpec instances whose y, p and g are null.
 */
package unnamed;

import javax.crypto.spec.DHPublicKeySpec;

public class DhPublicKeySpecBase
    extends DHPublicKeySpec
{
    protected DhPublicKeySpecBase()
    {
        super(null, null, null);
    }
}
