// Stands in for the protobuf runtime the com.pelleza messages are written for: pbandk 0.10
// (pro.streem.pbandk:pbandk-runtime), which no registry here serves. Own code, written from the
// callers: messages, message and field descriptors, unknown fields, list builders and the decoder
// interface. The map type is the tree's own ProtoMap, the bytes type the tree's own ByteString.
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1

interface Message {
    val unknownFields: Map<Int, UnknownField>
    val descriptor: MessageDescriptor<out Message>
    val protoSize: Int get() = BinaryMessageEncoder.sizeOf(this)

    /** Merges [other] into this message with protobuf's merge rules. */
    operator fun plus(other: Message?): Message = protoMerge(this, other)

    interface Companion<T : Message> {
        val descriptor: MessageDescriptor<T>
        fun decodeWith(u: MessageDecoder): T
    }

    interface Enum {
        val value: Int
        val name: String?

        interface Companion<T : Enum> {
            fun fromValue(value: Int): T
            fun fromName(name: String): T
        }
    }

    abstract class OneOf<V>(val value: V) {
        override fun equals(other: Any?): Boolean =
            other != null && other::class == this::class && (other as OneOf<*>).value == value

        override fun hashCode(): Int = value.hashCode()
        override fun toString(): String = "${this::class.simpleName}(value=$value)"
    }
}

class MessageDescriptor<M : Message>(
    val messageClass: KClass<M>,
    val messageCompanion: Message.Companion<M>,
    val fields: Collection<FieldDescriptor<M, *>>
)

class FieldDescriptor<M : Message, T> @JvmOverloads constructor(
    messageDescriptor: KProperty0<MessageDescriptor<M>>,
    val name: String,
    val number: Int,
    val type: Type,
    val value: KProperty1<M, T>,
    val oneofMember: Boolean = false,
    val jsonName: String? = null
) {
    val messageDescriptor: MessageDescriptor<M> by lazy { messageDescriptor.get() }

    sealed class Type {
        abstract val defaultValue: Any?

        /** True when [value] need not be written: the field's default and no presence. */
        open fun isDefaultValue(value: Any?): Boolean = value == defaultValue

        sealed class Primitive<KT : Any>(override val defaultValue: KT) : Type() {
            abstract val hasPresence: Boolean
            override fun isDefaultValue(value: Any?): Boolean =
                if (hasPresence) value == null else value == null || value == defaultValue

            class Double(override val hasPresence: Boolean = false) : Primitive<kotlin.Double>(0.0)
            class Float(override val hasPresence: Boolean = false) : Primitive<kotlin.Float>(0.0f)
            class Int64(override val hasPresence: Boolean = false) : Primitive<Long>(0L)
            class UInt64(override val hasPresence: Boolean = false) : Primitive<Long>(0L)
            class Int32(override val hasPresence: Boolean = false) : Primitive<Int>(0)
            class UInt32(override val hasPresence: Boolean = false) : Primitive<Int>(0)
            class Bool(override val hasPresence: Boolean = false) : Primitive<Boolean>(false)
            class String(override val hasPresence: Boolean = false) : Primitive<kotlin.String>("")
            class Bytes(override val hasPresence: Boolean = false) : Primitive<ByteString>(ByteString.EMPTY) {
                override fun isDefaultValue(value: Any?): Boolean =
                    if (hasPresence) value == null else value == null || (value as ByteString).bytes.isEmpty()
            }
        }

        class Message<T : unnamed.Message>(val messageCompanion: unnamed.Message.Companion<T>) : Type() {
            override val defaultValue: Any? get() = null
        }

        class Enum<T : unnamed.Message.Enum>(
            val enumCompanion: unnamed.Message.Enum.Companion<T>,
            val hasPresence: Boolean = false
        ) : Type() {
            override val defaultValue: Any? get() = enumCompanion.fromValue(0)
            override fun isDefaultValue(value: Any?): Boolean =
                if (hasPresence) value == null else value == null || (value as unnamed.Message.Enum).value == 0
        }

        class Repeated(val valueType: Type, val packed: Boolean = false) : Type() {
            override val defaultValue: Any? get() = emptyList<Any?>()
            override fun isDefaultValue(value: Any?): Boolean = value == null || (value as List<*>).isEmpty()
        }

        class Map(keyType: Type, valueType: Type) : Type() {
            val entryCompanion = ProtoMap.ProtoMapEntry.EntryAdapter<Any?, Any?>(keyType, valueType)
            override val defaultValue: Any? get() = emptyMap<Any?, Any?>()
            override fun isDefaultValue(value: Any?): Boolean =
                value == null || (value as kotlin.collections.Map<*, *>).isEmpty()
        }
    }
}

/** A field the message's descriptor does not know, kept as its raw wire values. */
data class UnknownField(val fieldNum: Int, val values: List<Value>) {
    data class Value(val wireType: Int, val rawBytes: ByteString)
}

/** Reads the fields of one message, handing each known field's value to [fieldFn]. */
interface MessageDecoder {
    fun <T : Message> readMessage(
        messageCompanion: Message.Companion<T>,
        fieldFn: (Int, Any) -> Unit
    ): Map<Int, UnknownField>
}

/** A read-only list, as the repeated fields of decoded messages hold them. */
class ListWithSize<T>(private val list: List<T>) : List<T> by list {
    override fun equals(other: Any?): Boolean = list == other
    override fun hashCode(): Int = list.hashCode()
    override fun toString(): String = list.toString()

    class Builder<T> {
        val list = ArrayList<T>()

        companion object {
            fun <T> fixed(bldr: Builder<T>?): ListWithSize<T> =
                if (bldr == null) empty() else ListWithSize(bldr.list.apply { trimToSize() })
        }
    }

    companion object {
        private val EMPTY = ListWithSize<Any?>(emptyList())

        @Suppress("UNCHECKED_CAST")
        fun <T> empty(): ListWithSize<T> = EMPTY as ListWithSize<T>
    }
}

/** The R8-merged static class the obfuscated messages call; here only its protobuf member. */
object mv {
    /** Fixes the builder's list as a repeated field's value (the outline of Builder.fixed). */
    @JvmStatic
    fun <T> H0(list: ArrayList<T>, @Suppress("UNUSED_PARAMETER") same: ArrayList<T>, @Suppress("UNUSED_PARAMETER") size: Int?): ListWithSize<T> =
        ListWithSize(list.apply { trimToSize() })
}

// The other spellings the callers use for the same classes.
typealias Descriptor<M> = MessageDescriptor<M>
typealias Reader = MessageDecoder
typealias SizedList<T> = ListWithSize<T>

/** Property references for descriptors built in Java (the tree's Java copies of pbandk classes). */
object ProtoRefs {
    @JvmStatic
    fun <M : Message> descriptor(companion: Message.Companion<M>): KProperty0<MessageDescriptor<M>> = companion::descriptor

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <M, T> property(owner: Class<M>, name: String, getter: (M) -> T): KProperty1<M, T> =
        GetterProperty(owner, name, getter) as KProperty1<M, T>

    private class GetterProperty<M, T>(owner: Class<M>, name: String, private val read: (M) -> T) :
        kotlin.jvm.internal.PropertyReference1Impl(owner, name, "get" + name.replaceFirstChar { it.uppercase() } + "()Ljava/lang/Object;", 0) {
        @Suppress("UNCHECKED_CAST")
        override fun get(receiver: Any?): Any? = read(receiver as M)
    }
}
