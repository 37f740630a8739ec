/*
 * Pairs a public, mutable BigInteger value with the domain parameters handed to the base class.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerConstant extends KeyParameterBase {
  public BigInteger value;

  public BigIntegerConstant(BigInteger bigInteger, DomainParametersBase domainParametersBase) {
    super(domainParametersBase);
    this.value = bigInteger;
  }
}
