/*
 * Singleton Kotlin property reference whose get reads the aggregateValue string field straight
 * from its receiver, which must be an UninterpretedOption or the cast fails.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class AggregateValuePropertyRef extends PropertyReference1Impl {

	public static final KProperty1 INSTANCE = new AggregateValuePropertyRef();

	@Override
	public Object get(Object receiver) {
		return ((UninterpretedOption) receiver).aggregateValue;
	}

	public AggregateValuePropertyRef() {
		super(UninterpretedOption.class, "aggregateValue", "getAggregateValue()Ljava/lang/String;", 0);
	}
}
