/*
 * Creates two codec option sets once, when the class initializes, by calling the same factory
 * separately for each constant.
 */
package unnamed;

public final class CodecHolder {
    public static final CodecHolder INSTANCE = null;
    public static final Codecs.CodecOptions PRIMARY_OPTIONS;
    public static final Codecs.CodecOptions SECONDARY_OPTIONS;

    static {
        Codecs.CodecOptions codecOptions = Codecs.CodecFactory.create();
        PRIMARY_OPTIONS = codecOptions;
        SECONDARY_OPTIONS = Codecs.CodecFactory.create();
    }
}
