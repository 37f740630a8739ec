/*
 * Exposes CodedReader.readInt32 as a one-argument function value: invoke casts its argument to a
 * reader, checks it is not null, and returns the int read from it, boxed.
 */
package unnamed;

public final class ReadInt32Function extends FunctionReferenceImpl implements Function1 {
    public static final ReadInt32Function INSTANCE = new ReadInt32Function();

    public ReadInt32Function() {
        super(1, CodedReader.class, "readInt32", "readInt32()I", 0);
    }

    @Override
    public Object invoke(Object obj) {
        CodedReader codedReader = (CodedReader) obj;
        Intrinsics.checkNotNullParameter(codedReader, "p1");
        return Integer.valueOf(codedReader.readInt32());
    }
}
