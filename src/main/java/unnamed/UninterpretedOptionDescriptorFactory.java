/*
 * When invoked, builds the MessageDescriptor for UninterpretedOption. It lists seven fields
 * numbered 2 to 8, each with its proto name, type, getter and camel-case name, and declares no
 * field 1. It is the initializer behind UninterpretedOption.DESCRIPTOR, which the message and its
 * Companion both read. Its numbers must agree with the cases decodeWith switches on.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class UninterpretedOptionDescriptorFactory extends Lambda implements Function0 {
    public static final UninterpretedOptionDescriptorFactory INSTANCE = new UninterpretedOptionDescriptorFactory();

    public UninterpretedOptionDescriptorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        UninterpretedOption.Companion companion = UninterpretedOption.COMPANION;
        // Capacity 7 equals the number of fields added below.
        ArrayList arrayList = new ArrayList(7);
        // Field 2 is repeated, and each element is a NamePart message described through NamePart's
        // companion. Its getter returns the whole names list.
        arrayList.add(new FieldDescriptor(new UninterpretedOptionDescriptorRef(companion), "name", 2, new FieldDescriptor.Type.Repeated(new FieldDescriptor.Type.Message<>(UninterpretedOption.NamePart.COMPANION), false), ProtoRefs.property(UninterpretedOption.class, "name", (UninterpretedOption o) -> o.names), false, "name"));
        // Fields 3 to 8 pass true to their type, while NamePart's fields pass false; these are
        // exactly the fields the message holds as nullable values.
        arrayList.add(new FieldDescriptor(new UninterpretedOptionDescriptorRef(companion), "identifier_value", 3, new FieldDescriptor.Type.Primitive.String(true), ProtoRefs.property(UninterpretedOption.class, "identifierValue", (UninterpretedOption o) -> o.identifierValue), false, "identifierValue"));
        // Field 4 is declared UInt64 and field 5 Int64, yet both are read back through Long
        // getters.
        arrayList.add(new FieldDescriptor(new UninterpretedOptionDescriptorRef(companion), "positive_int_value", 4, new FieldDescriptor.Type.Primitive.UInt64(true), ProtoRefs.property(UninterpretedOption.class, "positiveIntValue", (UninterpretedOption o) -> o.positiveIntValue), false, "positiveIntValue"));
        arrayList.add(new FieldDescriptor(new UninterpretedOptionDescriptorRef(companion), "negative_int_value", 5, new FieldDescriptor.Type.Primitive.Int64(true), ProtoRefs.property(UninterpretedOption.class, "negativeIntValue", (UninterpretedOption o) -> o.negativeIntValue), false, "negativeIntValue"));
        arrayList.add(new FieldDescriptor(new UninterpretedOptionDescriptorRef(companion), "double_value", 6, new FieldDescriptor.Type.Primitive.Double(true), ProtoRefs.property(UninterpretedOption.class, "doubleValue", (UninterpretedOption o) -> o.doubleValue), false, "doubleValue"));
        arrayList.add(new FieldDescriptor(new UninterpretedOptionDescriptorRef(companion), "string_value", 7, new FieldDescriptor.Type.Primitive.Bytes(true), ProtoRefs.property(UninterpretedOption.class, "stringValue", (UninterpretedOption o) -> o.stringValue), false, "stringValue"));
        arrayList.add(new FieldDescriptor(new UninterpretedOptionDescriptorRef(companion), "aggregate_value", 8, new FieldDescriptor.Type.Primitive.String(true), AggregateValuePropertyRef.INSTANCE, false, "aggregateValue"));
        return new MessageDescriptor(Reflection.getOrCreateKotlinClass(UninterpretedOption.class), companion, arrayList);
    }
}
