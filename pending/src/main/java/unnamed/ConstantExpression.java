/*
 * Describes an expression that reports a constant value with const, signed and nullable flags.
 */
package unnamed;

public interface ConstantExpression extends Expression {
    boolean isConst();

    boolean isSigned();

    boolean isNullable();

    ConstantValue<?> getValue();
}
