package unnamed;

/**
 * A declaration container that also reports its visibility criterion.
 */
public interface VisibilityOwner extends DeclarationContainer {
    Criterion getVisibility();
}
