/*
 * Protobuf message with one string field plus unknown fields. Its encoded size is computed lazily
 * per instance, and its descriptor is built lazily once and shared. The companion decodes
 * instances from a MessageDecoder, while DescriptorProvider and DefaultInstanceProvider supply the
 * descriptor and the default instance on first access.
 */
package unnamed;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class StringValue implements Message {

	/**
	 * Encoded size, computed by the binary encoder over this instance on the first getProtoSize
	 * call and reused after that.
	 */
	public final Lazy protoSize;
	public final String value;
	public final Map<Integer, UnknownField> unknownFields;
	public static final StringValue.Companion Companion = new StringValue.Companion((DefaultConstructorMarker) null);
	/**
	 * Both delegates are static, so every instance and the companion share one default instance
	 * and one descriptor.
	 */
	public static final Lazy defaultInstance$delegate = LazyKt.lazy(DefaultInstanceProvider.INSTANCE);
	public static final Lazy descriptor$delegate = LazyKt.lazy(DescriptorProvider.INSTANCE);

	@Override
	public int getProtoSize() {
		return ((Number) protoSize.getValue()).intValue();
	}

	@Override
	public MessageDescriptor<StringValue> getDescriptor() {
		return (MessageDescriptor) descriptor$delegate.getValue();
	}

	public StringValue(String value, Map<Integer, UnknownField> unknownFields) {
		Intrinsics.checkNotNullParameter(value, "value");
		Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
		this.value = value;
		this.unknownFields = unknownFields;
		final class ProtoSizeFunction extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				return BinaryMessageEncoder.sizeOf(StringValue.this);
			}

			public ProtoSizeFunction() {
				super(0);
			}
		}
		// Nothing is encoded here; the lambda reads this instance only when getProtoSize first
		// asks for the value.
		this.protoSize = LazyKt.lazy(new ProtoSizeFunction());
	}

	public StringValue() {
		this("", MapsKt.emptyMap());
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof StringValue) {
				StringValue otherValue = (StringValue) other;
				// Only value and unknownFields are compared; protoSize is derived from them, so it
				// is left out.
				if (Intrinsics.areEqual(this.value, otherValue.value) && Intrinsics.areEqual(this.unknownFields, otherValue.unknownFields)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		String value = this.value;
		// Combines the two hashes with the usual multiplier 31. e.g. an empty value and an empty
		// map both hash to 0, giving 0.
		int result = (value != null ? value.hashCode() : 0) * 31;
		Map<Integer, UnknownField> unknownFields = this.unknownFields;
		return result + (unknownFields != null ? unknownFields.hashCode() : 0);
	}

	@Override
	public String toString() {
		return new StringBuilder("StringValue(value=").append(value).append(", unknownFields=").append(unknownFields).append(")").toString();
	}

	@Override
	public Map<Integer, UnknownField> getUnknownFields() {
		return this.unknownFields;
	}

	public static final class Companion implements Message.Companion<StringValue> {
		@Override
		public StringValue decodeWith(MessageDecoder u) {
			Intrinsics.checkNotNullParameter(u, "u");
			StringValue.Companion companion = StringValue.Companion;
			Ref.ObjectRef valueRef = new Ref.ObjectRef<>();
			// Starts as the empty string, so a message without field 1 decodes to the default
			// value.
			valueRef.element = "";
			// readMessage passes each known field it reads to the lambda, and the map it returns
			// becomes unknownFields.
			Map fields = u.readMessage(companion, (number, value) -> {
				// Other field numbers are ignored here, and if field 1 repeats, the last value
				// read wins.
				if (number == 1) valueRef.element = value;
				return Unit.INSTANCE;
			});
			return new StringValue((String) valueRef.element, fields);
		}

		@Override
		public MessageDescriptor<StringValue> getDescriptor() {
			// Reads the same static delegate as the instance getDescriptor, so both return one
			// shared descriptor.
			return (MessageDescriptor) StringValue.descriptor$delegate.getValue();
		}

		public Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
		}
	}
}
