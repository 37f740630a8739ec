/*
 * A function object that takes a CodedReader, calls its readUInt64 and returns the result boxed as
 * a Long; INSTANCE is a shared instance.
 */
package unnamed;

public final class ReadUInt64Reference extends FunctionReferenceImpl implements Function1 {

    public final static ReadUInt64Reference INSTANCE = new ReadUInt64Reference();

    public ReadUInt64Reference() {
        super(1, CodedReader.class, "readUInt64", "readUInt64()J", 0);
    }

    @Override
    public Object invoke(Object obj) {
        CodedReader p1 = (CodedReader)obj;
        Intrinsics.f(p1, "p1");
        return Long.valueOf(p1.readUInt64());
    }
}
