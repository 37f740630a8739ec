package unnamed;
import org.bouncycastle.jce.spec.ECParameterSpec;

/**
 * Interface for classes that return their {@link ECParameterSpec}.
 *
 */

public interface HasParameters
{

    /**
     * The {@link ECParameterSpec} of this object
     */

    ECParameterSpec getParameters();

}
