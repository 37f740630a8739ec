/*
 * Singleton property reference whose get reads the boxed Boolean weak field of a FieldOptions
 * receiver.
 */
package unnamed;

public final class WeakPropertyRef extends PropertyReference1Impl {

	public static final KProperty1 INSTANCE = new WeakPropertyRef();

	@Override
	public Object get(Object receiver) {
		return ((FieldOptions) receiver).weak;
	}

	public WeakPropertyRef() {
		super(FieldOptions.class, "weak", "getWeak()Ljava/lang/Boolean;", 0);
	}
}
