/*
 * A KeySpec implementation with no fields or methods of its own.
 */
package unnamed;

import java.security.spec.KeySpec;

public class EmptyKeySpec
    implements KeySpec
{
}
