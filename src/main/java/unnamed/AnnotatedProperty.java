/*
 * Presents a property descriptor as a field descriptor, keeping the annotations in the
 * AnnotatedImpl base and the property itself in a final field.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotatedImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.FieldDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

public final class AnnotatedProperty extends AnnotatedImpl implements FieldDescriptor {
    public final PropertyDescriptor property;

    public AnnotatedProperty(Annotations annotations, PropertyDescriptor correspondingProperty) {
        super(annotations);
        // The property reference is fixed here and never reassigned.
        this.property = correspondingProperty;
    }
}
