package unnamed;

/**
 * Pairs an annotation list with the property declaration it belongs to.
 */
public final class AnnotatedProperty extends AnnotatedBase implements FieldDeclaration {
    public final PropertyDeclaration property;

    public AnnotatedProperty(AnnotationList annotations, PropertyDeclaration correspondingProperty) {
        super(annotations);
        this.property = correspondingProperty;
    }
}
