package unnamed;

/**
 * Always returns an empty string; the argument is only cast, which throws for other types.
 */
public final class EmptyStringInvoker extends Lambda implements Function1 {
    public static final EmptyStringInvoker INSTANCE = new EmptyStringInvoker();

    public EmptyStringInvoker() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        PropertyAccessorProto propertyAccessorProto = (PropertyAccessorProto) obj;
        return "";
    }
}
