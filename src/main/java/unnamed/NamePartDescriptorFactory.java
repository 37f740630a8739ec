/*
 * When invoked, builds the MessageDescriptor for UninterpretedOption.NamePart. Field 1, name_part,
 * is a string and field 2, is_extension, is a bool, and each has a getter reading the matching
 * NamePart field. It is the initializer behind NamePart.DESCRIPTOR, so it runs on first access to
 * that lazy.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class NamePartDescriptorFactory extends Lambda implements Function0 {
    public static final NamePartDescriptorFactory INSTANCE = new NamePartDescriptorFactory();

    public NamePartDescriptorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        UninterpretedOption.NamePart.Companion companion = UninterpretedOption.NamePart.COMPANION;
        // Capacity 2 matches the two fields added below.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new FieldDescriptor(new DescriptorProperty(companion), "name_part", 1, new FieldDescriptor.Type.Primitive.String(false), ProtoRefs.property(UninterpretedOption.NamePart.class, "namePart", (UninterpretedOption.NamePart n) -> n.namePart), false, "namePart"));
        arrayList.add(new FieldDescriptor(new DescriptorProperty(companion), "is_extension", 2, new FieldDescriptor.Type.Primitive.Bool(false), ProtoRefs.property(UninterpretedOption.NamePart.class, "isExtension", (UninterpretedOption.NamePart n) -> n.isExtension), false, "isExtension"));
        return new MessageDescriptor(Reflection.getOrCreateKotlinClass(UninterpretedOption.NamePart.class), companion, arrayList);
    }
}
