package unnamed;

/**
 * Each invoke returns the captured type's current getType() result.
 */
public final class CapturedTypeInvoker extends et1 implements ur1 {
    public final pn2 $capturedType;

    @Override
    public Object invoke() {
        vm2 type = this.$capturedType.getType();
        ct1.e(type, "this@createCapturedIfNeeded.type");
        return type;
    }

    public CapturedTypeInvoker(pn2 capturedType) {
        super(0);
        this.$capturedType = capturedType;
    }
}
