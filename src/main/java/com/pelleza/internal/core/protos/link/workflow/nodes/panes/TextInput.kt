/*
 * Defines an immutable message for a text input pane with eight numbered fields, plus a companion
 * that describes and decodes it. The lazily built descriptor maps each field number to its
 * property, wire type and JSON name. Decoding starts from default values in local variables, lets
 * the reader's callback overwrite them by field number, and then builds one instance from those
 * locals together with the unrecognised fields the reader collected.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.MessageDescriptor
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.Reader
import unnamed.UnknownField

/**
 * The constructor defaults match the starting values in decodeWith, so a field missing from the
 * input decodes to the same value a default-constructed instance has.
 */
data class TextInput(
  val id: String = "",
  val type: TextInputType = TextInputType.fromValue(0),
  val label: LocalizedString? = null,
  val placeholder: LocalizedString? = null,
  val secure: Boolean = false,
  val validation: TextInputValidation? = null,
  val prefilledText: LocalizedString? = null,
  val encryption: SDKEncryptionMetadata? = null,
  override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
  /**
   * The size comes from the interface's default implementation; it is computed on first read and
   * then reused, which relies on every property being a val.
   */
  override val protoSize: Int by lazy { super.protoSize }

  override operator fun plus(other: Message?): TextInput = MessageMerger.merge(this, other)

  override val descriptor: MessageDescriptor<TextInput> get() = Companion.descriptor

  companion object : Message.Companion<TextInput> {
    /**
     * A single shared empty instance, created only when first requested.
     */
    val defaultInstance by lazy { TextInput() }
    /**
     * Each entry receives a reference to this property rather than its value, because reading the
     * value here would need the descriptor that is still being built.
     */
    override val descriptor: MessageDescriptor<TextInput> by lazy {
      // The capacity of 8 is one slot per declared field.
      val fieldsList = ArrayList<FieldDescriptor<TextInput, *>>(8)
      fieldsList.apply {
        add(
          FieldDescriptor(
            this@Companion::descriptor,
            "id",
            1,
            FieldDescriptor.Type.Primitive.String(),
            TextInput::id,
            jsonName = "id"
          )
        )
        add(
          FieldDescriptor(
            this@Companion::descriptor,
            "type",
            2,
            FieldDescriptor.Type.Enum(TextInputType.Companion),
            TextInput::type,
            jsonName = "type"
          )
        )
        add(
          FieldDescriptor(
            this@Companion::descriptor,
            "label",
            3,
            FieldDescriptor.Type.Message(LocalizedString.Companion),
            TextInput::label,
            jsonName = "label"
          )
        )
        add(
          FieldDescriptor(
            this@Companion::descriptor,
            "placeholder",
            4,
            FieldDescriptor.Type.Message(LocalizedString.Companion),
            TextInput::placeholder,
            jsonName = "placeholder"
          )
        )
        add(
          FieldDescriptor(
            this@Companion::descriptor,
            "secure",
            5,
            FieldDescriptor.Type.Primitive.Bool(),
            TextInput::secure,
            jsonName = "secure"
          )
        )
        add(
          FieldDescriptor(
            this@Companion::descriptor,
            "validation",
            6,
            FieldDescriptor.Type.Message(TextInputValidation.Companion),
            TextInput::validation,
            jsonName = "validation"
          )
        )
        // The proto name is snake_case and the JSON name is camelCase; this is the only field
        // where they differ.
        add(
          FieldDescriptor(
            this@Companion::descriptor,
            "prefilled_text",
            7,
            FieldDescriptor.Type.Message(LocalizedString.Companion),
            TextInput::prefilledText,
            jsonName = "prefilledText"
          )
        )
        add(
          FieldDescriptor(
            this@Companion::descriptor,
            "encryption",
            8,
            FieldDescriptor.Type.Message(SDKEncryptionMetadata.Companion),
            TextInput::encryption,
            jsonName = "encryption"
          )
        )
      }
      MessageDescriptor(TextInput::class, this, fieldsList)
    }

    override fun decodeWith(u: Reader): TextInput {
      var id = ""
      // Enum value 0 is the default both here and in the constructor.
      var type: TextInputType = TextInputType.fromValue(0)
      var label: LocalizedString? = null
      var placeholder: LocalizedString? = null
      var secure = false
      var validation: TextInputValidation? = null
      var prefilledText: LocalizedString? = null
      var encryption: SDKEncryptionMetadata? = null

      // Reads every known field into the locals above and returns the fields it did not recognise
      val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
          1 -> id = value as String
          2 -> type = value as TextInputType
          3 -> label = value as LocalizedString
          4 -> placeholder = value as LocalizedString
          5 -> secure = value as Boolean
          6 -> validation = value as TextInputValidation
          7 -> prefilledText = value as LocalizedString
          8 -> encryption = value as SDKEncryptionMetadata
        }
      }
      // If a field number repeats in the input, the local holds whichever value the callback
      // received last.
      return TextInput(
        id = id,
        type = type,
        label = label,
        placeholder = placeholder,
        secure = secure,
        validation = validation,
        prefilledText = prefilledText,
        encryption = encryption,
        unknownFields = unknownFields
      )
    }
  }
}
