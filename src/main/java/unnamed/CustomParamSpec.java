/*
 * AlgorithmParameterSpec with no parameters, distinguished only by its type.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public class CustomParamSpec implements AlgorithmParameterSpec {
    public CustomParamSpec() {
    }
}
