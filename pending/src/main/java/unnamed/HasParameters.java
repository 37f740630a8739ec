package unnamed;

/**
 * Interface for classes that return their {@link DomainParametersBase}.
 *
 */

public interface HasParameters
{

    /**
     * The {@link DomainParametersBase} of this object
     */

    DomainParametersBase getParameters();

}
