package unnamed;

import java.util.ArrayList;

public final class NamePartDescriptorFactory extends Lambda implements Function0 {
    public static final NamePartDescriptorFactory INSTANCE = new NamePartDescriptorFactory();

    public NamePartDescriptorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        UninterpretedOption.NamePart.Companion companion = UninterpretedOption.NamePart.COMPANION;
        ArrayList arrayList = new ArrayList(2);
        // Both fields pass false plus an extra 1, where the UninterpretedOption scalars pass true.
        // Tags are 1 and 2.
        arrayList.add(new FieldDescriptor(new NamePartGetter(companion), "name_part", 1, new FieldDescriptor.Type.Primitive.String(false, 1), NamePartProperty.INSTANCE, false, "namePart", null, 160));
        arrayList.add(new FieldDescriptor(new IsExtensionGetter(companion), "is_extension", 2, new FieldDescriptor.Type.Primitive.Bool(false, 1), IsExtensionProperty.INSTANCE, false, "isExtension", null, 160));
        return new Descriptor2<>(Reflection.a(UninterpretedOption.NamePart.class), companion, arrayList);
    }
}
