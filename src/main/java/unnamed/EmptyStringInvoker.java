/*
 * A one-argument function that expects a ValueParameterDescriptor and returns an empty string
 * whatever parameter it is given.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

public final class EmptyStringInvoker extends Lambda implements Function1 {
    public static final EmptyStringInvoker INSTANCE = new EmptyStringInvoker();

    public EmptyStringInvoker() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast still runs, so a non-null argument of any other type throws ClassCastException.
        ValueParameterDescriptor propertyAccessorProto = (ValueParameterDescriptor) obj;
        return "";
    }
}
