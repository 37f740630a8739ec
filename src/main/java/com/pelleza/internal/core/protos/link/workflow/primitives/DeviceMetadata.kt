/*
 * Holds seven device strings as an immutable message and describes them so shared Message code can
 * work with them. The companion builds the descriptor once, on first use. It lists each property
 * with its field number, string type and JSON name. decodeWith works the other way: it collects
 * values from a Reader into locals and builds one instance at the end. Whatever readMessage
 * returns is kept as unknownFields, and plus leaves merging to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.workflow.primitives

import com.pelleza.internal.MessageMerger

import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.MessageDescriptor
import unnamed.Reader
import unnamed.UnknownField

/**
 * Each string defaults to empty, and decodeWith leaves that value for any field it never receives.
 */
data class DeviceMetadata(
    val manufacturer: String = "", 
    val model: String = "", 
    val os: String = "", 
    val osVersion: String = "", 
    val locale: String = "", 
    val countryCode: String = "", 
    val languageCode: String = "", 
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<DeviceMetadata> get() = Companion.descriptor

    /**
     * The size is computed at most once per instance, on first access, then reused. A copy() is a
     * new instance, so it computes its own size.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun plus(other: Message?): DeviceMetadata = MessageMerger.merge(this, other)

    companion object : Message.Companion<DeviceMetadata> {
        // Each FieldDescriptor gets a reference to this property rather than its value. That lets
        // the descriptor point back to itself while it is still being built.
        override val descriptor: MessageDescriptor<DeviceMetadata> by lazy {
            // The capacity of 7 matches the seven add calls below. A new field needs an entry here
            // and a branch in decodeWith.
            val fieldsList = ArrayList<FieldDescriptor<DeviceMetadata, *>>(7)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor, 
                        name = "manufacturer", 
                        number = 1, 
                        type = FieldDescriptor.Type.Primitive.String(), 
                        value = DeviceMetadata::manufacturer, 
                        jsonName = "manufacturer"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor, 
                        name = "model", 
                        number = 2, 
                        type = FieldDescriptor.Type.Primitive.String(), 
                        value = DeviceMetadata::model, 
                        jsonName = "model"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor, 
                        name = "os", 
                        number = 3, 
                        type = FieldDescriptor.Type.Primitive.String(), 
                        value = DeviceMetadata::os, 
                        jsonName = "os"
                    )
                )
                // name keeps the snake_case form while jsonName uses camelCase, so os_version
                // becomes osVersion. country_code and language_code follow the same pattern.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor, 
                        name = "os_version", 
                        number = 4, 
                        type = FieldDescriptor.Type.Primitive.String(), 
                        value = DeviceMetadata::osVersion, 
                        jsonName = "osVersion"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor, 
                        name = "locale", 
                        number = 5, 
                        type = FieldDescriptor.Type.Primitive.String(), 
                        value = DeviceMetadata::locale, 
                        jsonName = "locale"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor, 
                        name = "country_code", 
                        number = 6, 
                        type = FieldDescriptor.Type.Primitive.String(), 
                        value = DeviceMetadata::countryCode, 
                        jsonName = "countryCode"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor, 
                        name = "language_code", 
                        number = 7, 
                        type = FieldDescriptor.Type.Primitive.String(), 
                        value = DeviceMetadata::languageCode, 
                        jsonName = "languageCode"
                    )
                )
            }
            MessageDescriptor(
                messageClass = DeviceMetadata::class, 
                messageCompanion = this@Companion, 
                fields = fieldsList
            )
        }

        // One shared empty instance, created on first use. Data class equality compares every
        // property, so it equals DeviceMetadata().
        val defaultInstance: DeviceMetadata by lazy { DeviceMetadata() }

        // Locals start at the defaults, so a field absent from the input stays empty. If a field
        // number repeats, the later value overwrites the earlier one, because each branch only
        // reassigns.
        override fun decodeWith(u: Reader): DeviceMetadata {
            var manufacturer = ""
            var model = ""
            var os = ""
            var osVersion = ""
            var locale = ""
            var countryCode = ""
            var languageCode = ""

            // Stores each decoded field value by its field number
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // Each cast assumes the reader hands over a String, which matches the
                    // descriptor's type for fields 1 to 7. A value of any other type would throw
                    // ClassCastException here.
                    1 -> manufacturer = fieldValue as String
                    2 -> model = fieldValue as String
                    3 -> os = fieldValue as String
                    4 -> osVersion = fieldValue as String
                    5 -> locale = fieldValue as String
                    6 -> countryCode = fieldValue as String
                    7 -> languageCode = fieldValue as String
                }
            }

            // unknownFields is whatever readMessage returned, passed through unchanged onto the
            // new instance.
            return DeviceMetadata(
                manufacturer = manufacturer, 
                model = model, 
                os = os, 
                osVersion = osVersion, 
                locale = locale, 
                countryCode = countryCode, 
                languageCode = languageCode, 
                unknownFields = unknownFields
            )
        }
    }
}
