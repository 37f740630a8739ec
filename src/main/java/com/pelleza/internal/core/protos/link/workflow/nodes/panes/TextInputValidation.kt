/*
 * Defines immutable message types that describe how a text input is validated: a list of rules,
 * each with an optional display error and at most one check of length, value, regex, equality or
 * routing-number kind. Each type pairs a data class with a companion that lazily builds one shared
 * descriptor and decodes instances with decodeWith. decodeWith reads fields through
 * MessageDecoder.readMessage into local variables, then builds the instance from them and from the
 * unknown fields that readMessage returns. A Rule keeps its single check in the sealed Validation
 * oneof. Decoding wraps fields 2 to 6 in the matching subclass, and typed accessors unwrap it
 * again, which is also how the descriptor reads those fields. Merging goes to MessageMerger, and
 * each instance caches its size after the first read.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.FieldDescriptor
import unnamed.ListWithSize
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.UnknownField
import unnamed.uh4

/**
 * Top-level message. Field 1 holds the repeated rules, in decode order, and an empty list is the
 * default. unknownFields holds whatever readMessage returned beyond the fields decodeWith handled.
 */
data class TextInputValidation(
    val rules: List<Rule> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Every instance returns the companion's descriptor, so all instances share one descriptor,
     * built the first time any of them asks for it.
     */
    override val descriptor: MessageDescriptor<TextInputValidation>
        get() = TextInputValidation.descriptor
    /**
     * The size is computed on first read and then reused. The cache cannot go stale because every
     * constructor property is a val. Being declared in the body, it takes no part in the generated
     * equals, hashCode or copy.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    /**
     * Merging is left to MessageMerger, and the result is typed back to this class. other is
     * nullable, so callers may pass null.
     */
    override operator fun plus(other: Message?): TextInputValidation =
        MessageMerger.merge(this, other)

    /**
     * One rule pairs an optional error to display with an optional check. Both default to null, so
     * a default Rule carries neither.
     */
    data class Rule(
        val displayError: LocalizedString? = null,
        val validation: Validation<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val descriptor: MessageDescriptor<Rule>
            get() = Rule.descriptor
        override val protoSize: Int by lazy {
            super.protoSize
        }
        // Each accessor safe-casts validation and unwraps it only when the case matches. For
        // example, with validation = Validation.Regex(r), regex returns r, while equality, length,
        // routing and value all return null. When validation is null, all five return null.
        val equality: Rule.Equality?
            get() = (this.validation as? Rule.Validation.Equality)?.value
        val length: Rule.Length?
            get() = (this.validation as? Rule.Validation.Length)?.value
        val regex: Rule.Regex?
            get() = (this.validation as? Rule.Validation.Regex)?.value
        val routing: Rule.RoutingNumber?
            get() = (this.validation as? Rule.Validation.Routing)?.value
        val value: Rule.Value?
            get() = (this.validation as? Rule.Validation.Value)?.value
        // Merging is delegated the same way as in the outer message and returns a Rule.
        override operator fun plus(other: Message?): Rule = MessageMerger.merge(this, other)

        // Oneof holding the single check this rule applies.
        public sealed class Validation<V> (value: V) : Message.OneOf<V>(value) {
            // decodeWith ties each case to a field number: Length to 2, Value to 3, Regex to 4,
            // Equality to 5 and Routing to 6. A new case needs a subclass here, an accessor, a
            // descriptor entry and a decode branch, or it will not round-trip.
            public class Length (length: Rule.Length) : Rule.Validation<Rule.Length>(length)
            public class Value (value: Rule.Value) : Rule.Validation<Rule.Value>(value)
            public class Regex (regex: Rule.Regex) : Rule.Validation<Rule.Regex>(regex)
            public class Equality (equality: Rule.Equality) : Rule.Validation<Rule.Equality>(equality)
            public class Routing (routing: Rule.RoutingNumber) : Rule.Validation<Rule.RoutingNumber>(routing)
        }
        // Both bounds are non-null Ints that default to 0. A decoded Length with a bound absent is
        // therefore equal to one with that bound set to 0, and nothing here checks that minimum is
        // at most maximum.
        public data class Length(
            val minimum: Int = 0,
            val maximum: Int = 0,
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<Rule.Length>
                get() = Rule.Length.descriptor
            override val protoSize: Int by lazy {
                super.protoSize
            }
            override operator fun plus(other: Message?): Rule.Length = MessageMerger.merge(this, other)
            public companion object : Message.Companion<Rule.Length> {
                val defaultInstance: Rule.Length by lazy {
                    Rule.Length()
                }
                override val descriptor: MessageDescriptor<Rule.Length> by lazy {
                    // The capacity matches the two fields added below, and the order of the
                    // plusAssign calls is the order of fields in the descriptor.
                    val fields = ArrayList<FieldDescriptor<Rule.Length, *>>(2)
                    fields.plusAssign(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "minimum",
                            1,
                            FieldDescriptor.Type.Primitive.Int32(),
                            Rule.Length::minimum,
                            false,
                            "minimum"
                        )
                    )
                    fields.plusAssign(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "maximum",
                            2,
                            FieldDescriptor.Type.Primitive.Int32(),
                            Rule.Length::maximum,
                            false,
                            "maximum"
                        )
                    )
                    MessageDescriptor(
                        Rule.Length::class,
                        this@Companion,
                        fields
                    )
                }
                // The locals start at the defaults, and the callback overwrites them once for each
                // field read. If field 1 arrives twice, first as 3 and then as 5, minimum ends as
                // 5. The casts assume the decoder delivers an Int for an Int32 field; any other
                // type throws ClassCastException.
                override fun decodeWith(u: MessageDecoder): Rule.Length {
                    var minimum = 0
                    var maximum = 0
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            1 -> minimum = fieldValue as Int
                            2 -> maximum = fieldValue as Int
                        }
                    }
                    return Rule.Length(
                        minimum = minimum,
                        maximum = maximum,
                        unknownFields = unknownFields
                    )
                }
            }
        }
        // Unlike Length, both bounds are nullable Longs that default to null, so an absent bound
        // stays distinct from an explicit 0.
        public data class Value(
            val minimum: Long? = null,
            val maximum: Long? = null,
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<Rule.Value>
                get() = Rule.Value.descriptor
            override val protoSize: Int by lazy {
                super.protoSize
            }
            override operator fun plus(other: Message?): Rule.Value = MessageMerger.merge(this, other)
            public companion object : Message.Companion<Rule.Value> {
                val defaultInstance: Rule.Value by lazy {
                    Rule.Value()
                }
                override val descriptor: MessageDescriptor<Rule.Value> by lazy {
                    val fields = ArrayList<FieldDescriptor<Rule.Value, *>>(2)
                    fields.plusAssign(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "minimum",
                            1,
                            FieldDescriptor.Type.Message(uh4),
                            Rule.Value::minimum,
                            false,
                            "minimum"
                        )
                    )
                    fields.plusAssign(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "maximum",
                            2,
                            FieldDescriptor.Type.Message(uh4),
                            Rule.Value::maximum,
                            false,
                            "maximum"
                        )
                    )
                    MessageDescriptor(
                        Rule.Value::class,
                        this@Companion,
                        fields
                    )
                }
                override fun decodeWith(u: MessageDecoder): Rule.Value {
                    var minimum: Long? = null
                    var maximum: Long? = null
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            1 -> minimum = fieldValue as Long
                            2 -> maximum = fieldValue as Long
                        }
                    }
                    return Rule.Value(
                        minimum = minimum,
                        maximum = maximum,
                        unknownFields = unknownFields
                    )
                }
            }
        }
        // The pattern is kept as a plain string and is not compiled or checked here. An absent
        // field decodes to the empty default.
        public data class Regex(
            val regex: String = "",
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<Rule.Regex>
                get() = Rule.Regex.descriptor
            override val protoSize: Int by lazy {
                super.protoSize
            }
            override operator fun plus(other: Message?): Rule.Regex = MessageMerger.merge(this, other)
            public companion object : Message.Companion<Rule.Regex> {
                val defaultInstance: Rule.Regex by lazy {
                    Rule.Regex()
                }
                override val descriptor: MessageDescriptor<Rule.Regex> by lazy {
                    val fields = ArrayList<FieldDescriptor<Rule.Regex, *>>(1)
                    fields.plusAssign(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "regex",
                            1,
                            FieldDescriptor.Type.Primitive.String(),
                            Rule.Regex::regex,
                            false,
                            "regex"
                        )
                    )
                    MessageDescriptor(
                        Rule.Regex::class,
                        this@Companion,
                        fields
                    )
                }
                override fun decodeWith(u: MessageDecoder): Rule.Regex {
                    // Only field 1 is matched, and a later occurrence of it replaces an earlier
                    // one.
                    var regex = ""
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            1 -> regex = fieldValue as String
                        }
                    }
                    return Rule.Regex(
                        regex = regex,
                        unknownFields = unknownFields
                    )
                }
            }
        }
        // Holds the id of another text input. No lookup or comparison of values happens in this
        // class.
        public data class Equality(
            val otherTextInputId: String = "",
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<Rule.Equality>
                get() = Rule.Equality.descriptor
            override val protoSize: Int by lazy {
                super.protoSize
            }
            override operator fun plus(other: Message?): Rule.Equality = MessageMerger.merge(this, other)
            public companion object : Message.Companion<Rule.Equality> {
                val defaultInstance: Rule.Equality by lazy {
                    Rule.Equality()
                }
                override val descriptor: MessageDescriptor<Rule.Equality> by lazy {
                    val fields = ArrayList<FieldDescriptor<Rule.Equality, *>>(1)
                    fields.plusAssign(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "other_text_input_id",
                            1,
                            FieldDescriptor.Type.Primitive.String(),
                            Rule.Equality::otherTextInputId,
                            false,
                            "otherTextInputId"
                        )
                    )
                    MessageDescriptor(
                        Rule.Equality::class,
                        this@Companion,
                        fields
                    )
                }
                override fun decodeWith(u: MessageDecoder): Rule.Equality {
                    // If field 1 is absent, the id decodes as the empty default.
                    var otherTextInputId = ""
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            1 -> otherTextInputId = fieldValue as String
                        }
                    }
                    return Rule.Equality(
                        otherTextInputId = otherTextInputId,
                        unknownFields = unknownFields
                    )
                }
            }
        }
        // Has no fields of its own. Its presence as Validation.Routing is the whole check, so
        // apart from unknownFields all instances are equal.
        public data class RoutingNumber(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<Rule.RoutingNumber>
                get() = Rule.RoutingNumber.descriptor
            override val protoSize: Int by lazy {
                super.protoSize
            }
            override operator fun plus(other: Message?): Rule.RoutingNumber =
                MessageMerger.merge(this, other)
            public companion object : Message.Companion<Rule.RoutingNumber> {
                val defaultInstance: Rule.RoutingNumber by lazy {
                    Rule.RoutingNumber()
                }
                override val descriptor: MessageDescriptor<Rule.RoutingNumber> by lazy {
                    // Capacity 0 and no plusAssign calls give a descriptor with an empty field
                    // list.
                    val fields = ArrayList<FieldDescriptor<Rule.RoutingNumber, *>>(0)
                    MessageDescriptor(
                        Rule.RoutingNumber::class,
                        this@Companion,
                        fields
                    )
                }
                override fun decodeWith(u: MessageDecoder): Rule.RoutingNumber {
                    // The callback ignores every field, so the unknownFields returned by
                    // readMessage is all the decoded instance keeps.
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return Rule.RoutingNumber(
                        unknownFields = unknownFields
                    )
                }
            }
        }
        public companion object : Message.Companion<Rule> {
            /**
             * The default Rule has no error and no check.
             */
            val defaultInstance: Rule by lazy {
                Rule()
            }
            override val descriptor: MessageDescriptor<Rule> by lazy {
                // The capacity matches the six fields added: display_error, then the five cases of
                // the check.
                val fields = ArrayList<FieldDescriptor<Rule, *>>(6)
                fields.plusAssign(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "display_error",
                        1,
                        FieldDescriptor.Type.Message(LocalizedString),
                        Rule::displayError,
                        false,
                        "displayError"
                    )
                )
                // The boolean is true for fields 2 to 6, which are exactly those decodeWith wraps
                // in Validation, and false for display_error. The getter is the unwrapping
                // accessor, so at most one of these five reads as non-null for a given Rule.
                fields.plusAssign(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "length",
                        2,
                        FieldDescriptor.Type.Message(Rule.Length),
                        Rule::length,
                        true,
                        "length"
                    )
                )
                fields.plusAssign(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "value",
                        3,
                        FieldDescriptor.Type.Message(Rule.Value),
                        Rule::value,
                        true,
                        "value"
                    )
                )
                fields.plusAssign(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "regex",
                        4,
                        FieldDescriptor.Type.Message(Rule.Regex),
                        Rule::regex,
                        true,
                        "regex"
                    )
                )
                fields.plusAssign(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "equality",
                        5,
                        FieldDescriptor.Type.Message(Rule.Equality),
                        Rule::equality,
                        true,
                        "equality"
                    )
                )
                fields.plusAssign(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "routing",
                        6,
                        FieldDescriptor.Type.Message(Rule.RoutingNumber),
                        Rule::routing,
                        true,
                        "routing"
                    )
                )
                MessageDescriptor(
                    Rule::class,
                    this@Companion,
                    fields
                )
            }
            /**
             * Every one of fields 2 to 6 assigns the same validation variable, so the last one
             * read wins. Input with field 2 followed by field 4 decodes with validation =
             * Validation.Regex and a null length.
             */
            override fun decodeWith(u: MessageDecoder): Rule {
                var displayError: LocalizedString? = null
                var validation: Rule.Validation<*>? = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // A later display_error replaces an earlier one, since the assignment does
                        // not combine them.
                        1 -> displayError = fieldValue as LocalizedString
                        2 -> validation = Rule.Validation.Length(fieldValue as Rule.Length)
                        3 -> validation = Rule.Validation.Value(fieldValue as Rule.Value)
                        4 -> validation = Rule.Validation.Regex(fieldValue as Rule.Regex)
                        5 -> validation = Rule.Validation.Equality(fieldValue as Rule.Equality)
                        6 -> validation = Rule.Validation.Routing(fieldValue as Rule.RoutingNumber)
                    }
                }
                return Rule(
                    displayError = displayError,
                    validation = validation,
                    unknownFields = unknownFields
                )
            }
        }
    }
    public companion object : Message.Companion<TextInputValidation> {
        /**
         * Built on first use with every field at its default: an empty rules list and no unknown
         * fields.
         */
        val defaultInstance: TextInputValidation by lazy {
            TextInputValidation()
        }
        override val descriptor: MessageDescriptor<TextInputValidation> by lazy {
            // One field, the repeated rules list of Rule messages, flagged false like the other
            // non-oneof fields.
            val fields = ArrayList<FieldDescriptor<TextInputValidation, *>>(1)
            fields.plusAssign(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "rules",
                    1,
                    FieldDescriptor.Type.Repeated(
                        FieldDescriptor.Type.Message(TextInputValidation.Rule)
                    ),
                    TextInputValidation::rules,
                    false,
                    "rules"
                )
            )
            MessageDescriptor(
                TextInputValidation::class,
                this@Companion,
                fields
            )
        }
        override fun decodeWith(u: MessageDecoder): TextInputValidation {
            // Stays null until the first field 1 is read, so no builder is created for input
            // without rules.
            var rules: ListWithSize.Builder<Rule>? = null
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // Each occurrence of field 1 delivers a Sequence, which is appended to the
                    // same builder, so rules from several occurrences keep their input order. The
                    // cast is unchecked: an element of the wrong type only fails when the list is
                    // read.
                    1 -> rules = (rules ?: ListWithSize.Builder()).apply {
                        @Suppress("UNCHECKED_CAST")
                        list.addAll(fieldValue as Sequence<Rule>)
                    }
                }
            }
            // fixed receives null when field 1 never appeared, and otherwise the builder holding
            // every decoded rule.
            return TextInputValidation(
                rules = ListWithSize.Builder.fixed(rules),
                unknownFields = unknownFields
            )
        }
    }
}
