/*
 * Provides two singleton subclasses, Open and Close, of one abstract type; the base constructor
 * ignores its marker and passes null upward.
 */
package unnamed;

public abstract class TagKind extends i03 {

    public TagKind(xs1 marker) {
        super(null);
    }

    public static final class Open extends TagKind {
        public static final Open INSTANCE = new Open();

        public Open() {
            super(null);
        }
    }

    public static final class Close extends TagKind {
        public static final Close INSTANCE = new Close();

        public Close() {
            super(null);
        }
    }
}
