/*
 * Four modality kinds, with a companion factory that maps three flags to exactly one of them.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;
    
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final Modality fromFlags(boolean sealed, boolean isAbstract, boolean open) {
            // Sealed takes precedence over abstract, abstract over open, and no flags give FINAL;
            // sealed=false, abstract=true and open=true yields ABSTRACT.
            return sealed ? Modality.SEALED : isAbstract ? Modality.ABSTRACT : open ? Modality.OPEN : Modality.FINAL;
        }
    }
}
