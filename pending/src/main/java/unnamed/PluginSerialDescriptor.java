/*
 * Describes a serializable class whose element names are filled in one at a time through
 * addElement after construction. The name-to-index map, the child serializers, the type parameter
 * descriptors and the hash code are each computed lazily on first read and then kept. The index
 * map reads the element names, so it holds whatever names have been added by the moment it is
 * first read. Element descriptors, equality and toString all come from the child serializers
 * supplied by the generated serializer, which fall back to an empty array when that serializer is
 * null.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class PluginSerialDescriptor implements SerialDescriptor, TaggedSerialDescriptor {
    public final GeneratedSerializer<?> generatedSerializer;
    public final Lazy childSerializers;
    public final List<Annotation>[] annotations;
    public final String[] elementNames;
    public final Lazy indices;
    public final boolean[] optional;
    public final String serialName;
    public final Lazy typeParameters;
    /**
     * Index of the most recently added element. It starts at -1 so the first addElement writes
     * slot 0.
     */
    public int position;
    public final int elementCount;
    public final Lazy hashValue;

    public PluginSerialDescriptor(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        this.serialName = serialName;
        this.generatedSerializer = generatedSerializer;
        this.elementCount = elementsCount;
        this.position = -1;
        String[] names = new String[elementsCount];
        for (int index = 0; index < elementsCount; ++index)
            names[index] = "[UNINITIALIZED]";
        this.elementNames = names;
        int size = this.elementCount;
        // One annotation list per element. addElement stores null in each slot it fills.
        this.annotations = new List[size];
        this.optional = new boolean[size];
        this.indices = ApiHelper.lazy(new IndicesInitializer());
        this.childSerializers = ApiHelper.lazy(new ChildSerializersInitializer());
        this.typeParameters = ApiHelper.lazy(new TypeParametersInitializer());
        this.hashValue = ApiHelper.lazy(new HashValueInitializer());
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public Set<String> getElementNames() {
        // Names come from the lazily built index map, so a name added twice appears only once
        // here.
        return getIndices().keySet();
    }

    @Override
    public int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Integer index = getIndices().get(name);
        // An unknown name yields -3 rather than an exception.
        return index != null ? index : -3;
    }

    @Override
    public final int getElementsCount() {
        return elementCount;
    }

    /**
     * Two descriptors match when they agree on serial name, type parameter descriptors, element
     * count, and each element descriptor's serial name and kind. Element names and optional flags
     * are not compared.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PluginSerialDescriptor))
            return false;
        else if (!Intrinsics.areEqual(serialName, ((SerialDescriptor) other).getSerialName()))
            return false;
        else {
            PluginSerialDescriptor otherPlugin = (PluginSerialDescriptor) other;
            if (!Arrays.equals(getTypeParameters(), otherPlugin.getTypeParameters()))
                return false;
            else if (elementCount != ((SerialDescriptor) other).getElementsCount())
                return false;
            else {
                int elementCount = this.elementCount;
                for (int index = 0; index < elementCount; ++index) {
                    if (!Intrinsics.areEqual(getElementDescriptor(index).getSerialName(), ((SerialDescriptor) other).getElementDescriptor(index).getSerialName()))
                        return false;
                    else if (!Intrinsics.areEqual(getElementDescriptor(index).getKind(), ((SerialDescriptor) other).getElementDescriptor(index).getKind()))
                        return false;
                }
                return true;
            }
        }
    }

    @Override
    public String getElementName(int index) {
        return elementNames[index];
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        // The first call forces the child serializer array. An index past its end throws
        // ArrayIndexOutOfBoundsException.
        return ((KSerializer[]) childSerializers.getValue())[index].getDescriptor();
    }

    @Override
    public TagBase getKind() {
        return ScreenState.Idle.INSTANCE;
    }

    /**
     * Fills slots in call order. With a count of 2, the first call writes slot 0 and the second
     * writes slot 1; a third call throws ArrayIndexOutOfBoundsException.
     */
    public final void addElement(String name, boolean isOptional) {
        Intrinsics.checkNotNullParameter(name, "name");
        String[] names = this.elementNames;
        int index = this.position + 1;
        this.position = index;
        names[index] = name;
        this.optional[index] = isOptional;
        this.annotations[index] = null;
    }

    @Override
    public int hashCode() {
        // Computed once from this descriptor and its type parameters, then cached, so later
        // changes do not alter it.
        return ((Number) hashValue.getValue()).intValue();
    }

    @Override
    public String toString() {
        // Produces serialName(name: elementSerialName, ...). Entry order follows HashMap
        // iteration, not element index.
        return CollectionUtils.joinToString(getIndices().entrySet(), ", ", serialName + "(", ")", 0, null, new EntryFormatter(), 24);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    public final Map<String, Integer> getIndices() {
        return (Map) indices.getValue();
    }

    @Override
    public boolean isInline() {
        return false;
    }

    public final SerialDescriptor[] getTypeParameters() {
        return (SerialDescriptor[]) typeParameters.getValue();
    }

    private final class EntryFormatter extends Lambda implements Function1 {
        @Override
        public Object invoke(Object value) {
            Map.Entry it = (Map.Entry) value;
            Intrinsics.checkNotNullParameter(it, "it");
            return (String) it.getKey() + ": " + PluginSerialDescriptor.this.getElementDescriptor(((Number) it.getValue()).intValue()).getSerialName();
        }

        public EntryFormatter() {
            super(1);
        }
    }

    private final class HashValueInitializer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            PluginSerialDescriptor outer = PluginSerialDescriptor.this;
            return BigDecimalUtils.computeHashCode(outer, outer.getTypeParameters());
        }

        public HashValueInitializer() {
            super(0);
        }
    }

    private final class IndicesInitializer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            PluginSerialDescriptor outer = PluginSerialDescriptor.this;
            Objects.requireNonNull(outer);
            HashMap map = new HashMap();
            int length = outer.elementNames.length;
            // With duplicate names the last index wins, so slots that were never filled all map
            // the placeholder name to the highest unfilled index.
            for (int index = 0; index < length; ++index) {
                map.put(outer.elementNames[index], index);
            }
            return map;
        }

        public IndicesInitializer() {
            super(0);
        }
    }

    private final class ChildSerializersInitializer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            Object[] serializers;
            GeneratedSerializer generatedSerializer = PluginSerialDescriptor.this.generatedSerializer;
            // A null generated serializer and a null array both give an empty serializer array.
            if (generatedSerializer != null && (serializers = generatedSerializer.childSerializers()) != null)
                return serializers;
            return new KSerializer[0];
        }

        public ChildSerializersInitializer() {
            super(0);
        }
    }

    private final class TypeParametersInitializer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            Object[] serializers;
            GeneratedSerializer generatedSerializer = PluginSerialDescriptor.this.generatedSerializer;
            List<SerialDescriptor> descriptors = null;
            // descriptors stays null when there is no generated serializer or it returns no type
            // parameter serializers, and that null is what reaches toDescriptorArray.
            if (generatedSerializer != null && (serializers = generatedSerializer.typeParametersSerializers()) != null) {
                descriptors = new ArrayList(serializers.length);
                for (Object serializer : serializers) {
                    descriptors.add(((KSerializer) serializer).getDescriptor());
                }
            }
            return DescriptorUtils.toDescriptorArray(descriptors);
        }

        public TypeParametersInitializer() {
            super(0);
        }
    }
}
