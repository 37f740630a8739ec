/*
 * Holds one type-argument message in the protocol buffers wire format, with parsing,
 * serialization, validation and a builder. The parsing constructor reads tagged fields until tag 0
 * or an unhandled tag, records which optional fields were present in bitField0, and keeps
 * unrecognized data in unknownFields. getSerializedSize must run before writing, because it fills
 * packedSize, the length prefix of the packed index list. TypeArgumentBuilder merges messages
 * field by field. It shares list instances with messages and copies a list only before appending
 * to it; a bit in its bitField0 shows when it owns a mutable copy. Both list fields are exposed as
 * unmodifiable lists once a message is built or parsed.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TypeArgument extends ue2.d<TypeArgument> implements df2 {
    /**
     * The parser delegates to the parsing constructor. Failures reach the caller as we2, whose a
     * field holds the partly read message.
     */
    public static ef2<TypeArgument> PARSER = new oe2() {
        @Override
        public Object a(qe2 input, se2 extensionRegistry) {
            return new TypeArgument(input, extensionRegistry, null);
        }
    };
    /**
     * This is the shared empty instance. The no-arg constructor does not call initFields, so the
     * static block below does that; without it, both lists and the projection would stay null.
     */
    public static final TypeArgument defaultInstance = new TypeArgument();
    /**
     * These are presence bits: 1 is typeParameterId, 2 is typeId, 4 is isStar and 8 is projection.
     * The two list fields use no bit here, because an empty list means absent.
     */
    public int bitField0;
    public List<Integer> packedIndexes;
    /**
     * This is the byte length of the packed index payload. It stays at -1 until getSerializedSize
     * computes it, and a() writes it as the packed field's length.
     */
    public int packedSize;
    public List<gd2> arguments;
    public boolean isStar;
    public Projection projection;
    public int typeId;
    public final pe2 unknownFields;
    public int typeParameterId;

    /**
     * The value -1 means not yet checked, 0 means invalid and 1 means valid. It is filled by the
     * first isInitialized call.
     */
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;

    static {
        defaultInstance.initFields();
    }

    public TypeArgument(qe2 input, se2 extensionRegistry, qc2 unused) {
        try {
            this.packedSize = -1;
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            pe2.b unknownFieldsOutput = pe2.k();
            re2 unknownFieldsStream = re2.k(unknownFieldsOutput, 1);
            // i becomes 1 when the read loop should stop. In i2, bit 16 marks that arguments got a
            // fresh ArrayList and bit 32 that packedIndexes did.
            int i = 0;
            int i2 = 0;
            while (i == 0) {
                try {
                    try {
                        int o = input.o();
                        // Each tag combines a field number with a wire type: 8, 16, 24 and 32 are
                        // varints for fields 1 to 4, 42 is a length-delimited field 5, and 48 or
                        // 50 is field 6 in unpacked or packed form.
                        if (o == 0) {
                            i = 1;
                        } else if (o == 8) {
                            this.bitField0 |= 1;
                            this.typeParameterId = input.l();
                        } else if (o == 16) {
                            this.bitField0 |= 2;
                            this.typeId = input.l();
                        } else if (o == 24) {
                            this.bitField0 |= 4;
                            this.isStar = input.e();
                        } else if (o == 32) {
                            int l = input.l();
                            Projection forNumber = Projection.forNumber(l);
                            // A projection number that is not listed is not dropped. The tag and
                            // the raw value are written to the unknown-field stream, so the number
                            // survives when the message is written out again.
                            if (forNumber == null) {
                                unknownFieldsStream.y(o);
                                unknownFieldsStream.y(l);
                            } else {
                                this.bitField0 |= 8;
                                this.projection = forNumber;
                            }
                        } else if (o == 42) {
                            // After initFields the lists are immutable empty lists, so a real
                            // ArrayList has to be created before the first add.
                            if ((i2 & 16) != 16) {
                                this.arguments = new ArrayList<>();
                                i2 |= 16;
                            }
                            this.arguments.add(input.h(gd2.u, extensionRegistry));
                        } else if (o == 48) {
                            if ((i2 & 32) != 32) {
                                this.packedIndexes = new ArrayList<>();
                                i2 |= 32;
                            }
                            this.packedIndexes.add(Integer.valueOf(input.l()));
                        } else if (o == 50) {
                            // The payload length sets a read limit on input, and d holds the value
                            // that is written back to input.i once the packed run is consumed. An
                            // empty packed run allocates no list, and the loop does not run.
                            int d = input.d(input.l());
                            if ((i2 & 32) != 32 && input.b() > 0) {
                                this.packedIndexes = new ArrayList<>();
                                i2 |= 32;
                            }
                            while (input.b() > 0) {
                                this.packedIndexes.add(Integer.valueOf(input.l()));
                            }
                            input.i = d;
                            input.p();
                        } else if (!k(input, unknownFieldsStream, extensionRegistry, o)) {
                            i = 1;
                        }
                    } catch (we2 e) {
                        // The partly filled message travels with the exception, which lets
                        // parsePartialFrom merge what was read before the failure.
                        e.a = this;
                        throw e;
                    } catch (IOException e2) {
                        we2 exception = new we2(e2.getMessage());
                        exception.a = this;
                        throw exception;
                    }
                } catch (Throwable th) {
                    // The lists are frozen and the unknown fields saved even when parsing fails,
                    // so the partial message attached to the exception is complete as far as it
                    // got.
                    if ((i2 & 16) == 16) {
                        this.arguments = Collections.unmodifiableList(this.arguments);
                    }
                    if ((i2 & 32) == 32) {
                        this.packedIndexes = Collections.unmodifiableList(this.packedIndexes);
                    }
                    try {
                        unknownFieldsStream.j();
                    } catch (IOException ignored) {
                    } finally {
                        this.unknownFields = unknownFieldsOutput.f();
                    }
                    a.i();
                    throw th;
                }
            }
            if ((i2 & 16) == 16) {
                this.arguments = Collections.unmodifiableList(this.arguments);
            }
            if ((i2 & 32) == 32) {
                this.packedIndexes = Collections.unmodifiableList(this.packedIndexes);
            }
            try {
                unknownFieldsStream.j();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsOutput.f();
            }
            a.i();
        } catch (Throwable th) {
            // Every failure, checked or not, leaves the constructor through rethrow as the
            // original throwable.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only unknownFields comes from the builder here. buildPartial assigns the other fields right
     * after this constructor returns.
     */
    public TypeArgument(ue2.c builder, qc2 unused) {
        super(builder);
        this.packedSize = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.a;
    }

    public final void initFields() {
        this.typeParameterId = 0;
        this.typeId = 0;
        this.isStar = false;
        this.projection = Projection.INV;
        this.arguments = Collections.emptyList();
        this.packedIndexes = Collections.emptyList();
    }

    public TypeArgument() {
        this.packedSize = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = pe2.a;
    }

    @Override
    public void a(re2 output) {
        // This call must come first: it sets packedSize, which the packed field's length prefix
        // below depends on.
        getSerializedSize();
        ue2.d.a extensionWriter = j();
        if ((this.bitField0 & 1) == 1) {
            output.p(1, this.typeParameterId);
        }
        if ((this.bitField0 & 2) == 2) {
            output.p(2, this.typeId);
        }
        if ((this.bitField0 & 4) == 4) {
            boolean star = this.isStar;
            // The boolean is written as tag 24 followed by a 1 or a 0.
            output.y(24);
            output.t(star ? 1 : 0);
        }
        if ((this.bitField0 & 8) == 8) {
            output.n(4, this.projection.getNumber());
        }
        for (int i = 0; i < this.arguments.size(); i++) {
            output.r(5, this.arguments.get(i));
        }
        // The packed field is written only when the list is non-empty. In that case tag 50 is
        // followed by packedSize and then each value.
        if (this.packedIndexes.size() > 0) {
            output.y(50);
            output.y(this.packedSize);
        }
        for (int i2 = 0; i2 < this.packedIndexes.size(); i2++) {
            output.q(this.packedIndexes.get(i2).intValue());
        }
        // Extensions are written here with limit 1000, followed by any unknown fields kept from
        // parsing.
        extensionWriter.a(1000, output);
        output.u(this.unknownFields);
    }

    @Override
    public cf2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        // The size is computed once and reused on later calls. This relies on the message not
        // changing after it is built.
        if (i != -1) {
            return i;
        }
        int i2 = this.bitField0 & 1;
        int i3 = 0;
        if (i2 == 1) {
            i3 = 0 + re2.c(1, this.typeParameterId);
        }
        if ((this.bitField0 & 2) == 2) {
            i3 += re2.c(2, this.typeId);
        }
        if ((this.bitField0 & 4) == 4) {
            // This is the tag size for field 3 plus one byte for the boolean value.
            i3 += re2.i(3) + 1;
        }
        if ((this.bitField0 & 8) == 8) {
            i3 += re2.b(4, this.projection.getNumber());
        }
        for (int i4 = 0; i4 < this.arguments.size(); i4++) {
            i3 += re2.e(5, this.arguments.get(i4));
        }
        int i5 = 0;
        for (int i6 = 0; i6 < this.packedIndexes.size(); i6++) {
            i5 += re2.d(this.packedIndexes.get(i6).intValue());
        }
        int i7 = i3 + i5;
        if (!this.packedIndexes.isEmpty()) {
            // For indexes [1, 300], with varint sizes 1 and 2, i5 is 3. The field then adds 1 tag
            // byte, plus the size of the length 3, plus 3 data bytes.
            i7 = i7 + 1 + re2.d(i5);
        }
        this.packedSize = i5;
        int f = f() + i7;
        return this.memoizedSerializedSize = f + this.unknownFields.size();
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        int i = this.bitField0;
        // Fields 1 and 2 are required: the message is invalid unless both presence bits are set.
        // Each nested argument and the extension state checked by e() must also be valid.
        if ((i & 1) != 1) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if ((i & 2) != 2) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for (int i2 = 0; i2 < this.arguments.size(); i2++) {
                if (!this.arguments.get(i2).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (!e()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public cf2.a newBuilderForType() {
        return new TypeArgumentBuilder();
    }

    @Override
    public cf2.a toBuilder() {
        // The new builder starts empty, and mergeFrom copies the present fields into it, which
        // yields an editable copy.
        TypeArgumentBuilder typeArgumentBuilder = new TypeArgumentBuilder();
        typeArgumentBuilder.mergeFrom(this);
        return typeArgumentBuilder;
    }

    /**
     * The wire numbers are 0, 1 and 2. INV is the default that initFields and the builder start
     * with.
     */
    public enum Projection implements ve2.a {
        IN(0),
        OUT(1),
        INV(2);
        
        private static ve2.b<Projection> internalValueMap = new ve2.b() {
            @Override
            public ve2.a findValueByNumber(int i) {
                return Projection.forNumber(i);
            }
        };
        private final int value;

        private Projection(int i) {
            this.value = i;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * forNumber returns null for any number other than 0, 1 or 2. The parser then keeps the
         * raw value as unknown data.
         */
        public static Projection forNumber(int i) {
            if (i == 0) {
                return IN;
            }
            if (i == 1) {
                return OUT;
            }
            if (i != 2) {
                return null;
            }
            return INV;
        }

    }

    public static final class TypeArgumentBuilder extends ue2.c<TypeArgument, TypeArgumentBuilder> implements df2 {
        /**
         * In the builder, bit 16 means arguments is the builder's own mutable copy and bit 32
         * means the same for packedIndexes. A cleared bit means the list may be shared and must be
         * copied before any append.
         */
        public int bitField0;
        public List<Integer> packedIndexes = Collections.emptyList();
        public List<gd2> arguments = Collections.emptyList();
        public boolean star;
        public int typeParameterId;
        public int typeId;
        public Projection projection = Projection.INV;

        @Override
        public ne2.a mergeFromStream(qe2 input, se2 extensionRegistry) throws we2 {
            return parsePartialFrom(input, extensionRegistry);
        }

        @Override
        public cf2 build() {
            TypeArgument buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            // If typeParameterId or typeId has not been set, build throws if2.
            throw new if2();
        }

        @Override
        public Object clone() {
            TypeArgumentBuilder typeArgumentBuilder = new TypeArgumentBuilder();
            // buildPartial also freezes the builder's lists. After cloning, this builder's next
            // append therefore makes a fresh copy.
            typeArgumentBuilder.mergeFrom(buildPartial());
            return typeArgumentBuilder;
        }

        @Override
        public cf2.a d(qe2 input, se2 extensionRegistry) throws we2 {
            return parsePartialFrom(input, extensionRegistry);
        }

        @Override
        public ue2.b copyBuilder() {
            TypeArgumentBuilder typeArgumentBuilder = new TypeArgumentBuilder();
            typeArgumentBuilder.mergeFrom(buildPartial());
            return typeArgumentBuilder;
        }

        @Override
        public ue2.b f(ue2 message) {
            return mergeFrom((TypeArgument) message);
        }

        public TypeArgument buildPartial() {
            TypeArgument typeArgument = new TypeArgument(this, null);
            int i = this.bitField0;
            // Scalar values are always copied across, but each presence bit is set on the message
            // only if the builder had it. For example, a builder with only bit 2 set gives a
            // message whose bitField0 is 2.
            int i2 = 1;
            if ((i & 1) != 1) {
                i2 = 0;
            }
            typeArgument.typeParameterId = this.typeParameterId;
            if ((i & 2) == 2) {
                i2 |= 2;
            }
            typeArgument.typeId = this.typeId;
            if ((i & 4) == 4) {
                i2 |= 4;
            }
            typeArgument.isStar = this.star;
            if ((i & 8) == 8) {
                i2 |= 8;
            }
            typeArgument.projection = this.projection;
            if ((this.bitField0 & 16) == 16) {
                // The list is wrapped as unmodifiable and handed over to the message. Bit 16 is
                // then cleared (-17 is ~16), so a later merge copies the list instead of changing
                // the message's list.
                this.arguments = Collections.unmodifiableList(this.arguments);
                this.bitField0 &= -17;
            }
            typeArgument.arguments = this.arguments;
            if ((this.bitField0 & 32) == 32) {
                this.packedIndexes = Collections.unmodifiableList(this.packedIndexes);
                this.bitField0 &= -33;
            }
            typeArgument.packedIndexes = this.packedIndexes;
            typeArgument.bitField0 = i2;
            return typeArgument;
        }

        public TypeArgumentBuilder mergeFrom(TypeArgument typeArgument) {
            if (typeArgument == TypeArgument.defaultInstance) {
                return this;
            }
            int i = typeArgument.bitField0;
            if ((i & 1) == 1) {
                int i2 = typeArgument.typeParameterId;
                this.bitField0 = 1 | this.bitField0;
                this.typeParameterId = i2;
            }
            if ((i & 2) == 2) {
                int i3 = typeArgument.typeId;
                this.bitField0 = 2 | this.bitField0;
                this.typeId = i3;
            }
            if ((i & 4) == 4) {
                boolean z = typeArgument.isStar;
                this.bitField0 |= 4;
                this.star = z;
            }
            if ((i & 8) == 8) {
                Projection projection2 = typeArgument.projection;
                Objects.requireNonNull(projection2);
                this.bitField0 |= 8;
                this.projection = projection2;
            }
            // If the builder's list is empty, it adopts the source's list directly and marks it
            // shared. Otherwise it takes its own copy, once, and appends the source's entries.
            if (!typeArgument.arguments.isEmpty()) {
                if (this.arguments.isEmpty()) {
                    this.arguments = typeArgument.arguments;
                    this.bitField0 &= -17;
                } else {
                    if ((this.bitField0 & 16) != 16) {
                        this.arguments = new ArrayList<>(this.arguments);
                        this.bitField0 |= 16;
                    }
                    this.arguments.addAll(typeArgument.arguments);
                }
            }
            if (!typeArgument.packedIndexes.isEmpty()) {
                if (this.packedIndexes.isEmpty()) {
                    this.packedIndexes = typeArgument.packedIndexes;
                    this.bitField0 &= -33;
                } else {
                    if ((this.bitField0 & 32) != 32) {
                        this.packedIndexes = new ArrayList<>(this.packedIndexes);
                        this.bitField0 |= 32;
                    }
                    this.packedIndexes.addAll(typeArgument.packedIndexes);
                }
            }
            g(typeArgument);
            // a holds the builder's unknown fields. The message constructor copies them into
            // unknownFields.
            this.a = this.a.b(typeArgument.unknownFields);
            return this;
        }

        public TypeArgumentBuilder parsePartialFrom(qe2 input, se2 extensionRegistry) throws we2 {
            TypeArgument partial = null;
            TypeArgument parsed;
            try {
                try {
                    parsed = TypeArgument.PARSER.a(input, extensionRegistry);
                } catch (we2 e) {
                    // A we2 carries the partly parsed message. It is merged before the exception
                    // is rethrown, so the builder keeps the fields read up to the failure.
                    partial = (TypeArgument) e.a;
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was read before the failure.
                if (partial != null) {
                    mergeFrom(partial);
                }
                throw th;
            }
            if (parsed != null) {
                mergeFrom(parsed);
            }
            return this;
        }
    }
}
