/*
 * Reads one field value from a reader, and kind chooses how. Kinds 0 to 8 read a nested message
 * through the descriptor's message companion and return that message's value. Kind 9 returns the
 * message itself, kind 10 reads an enum, and kind 11 reads a map entry.
 */
package unnamed

/**
 * Reads a value from the receiver according to [kind], using [fieldRef] as the field descriptor.
 */
class FieldValueExtractor(
    val kind: Int,
    val fieldRef: Any
) : (Any?) -> Any? {

    /**
     * The input must be a wf4, and fieldRef must be the descriptor type the kind expects;
     * otherwise the casts throw ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        // Any kind outside 0 to 11 throws NullPointerException rather than returning null.
        return when (kind) {
            // Wrapper types: unwrap the contained value
            0  -> ((input as wf4).readMessage((fieldRef as FieldDescriptor.Type.Message<*>).messageCompanion) as pg4).value
            1  -> ((input as wf4).readMessage((fieldRef as FieldDescriptor.Type.Message<*>).messageCompanion) as oh4).value
            2  -> ((input as wf4).readMessage((fieldRef as FieldDescriptor.Type.Message<*>).messageCompanion) as uh4).value
            3  -> ((input as wf4).readMessage((fieldRef as FieldDescriptor.Type.Message<*>).messageCompanion) as ti4).value
            4  -> ((input as wf4).readMessage((fieldRef as FieldDescriptor.Type.Message<*>).messageCompanion) as rh4).value
            5  -> ((input as wf4).readMessage((fieldRef as FieldDescriptor.Type.Message<*>).messageCompanion) as qi4).value
            6  -> ((input as wf4).readMessage((fieldRef as FieldDescriptor.Type.Message<*>).messageCompanion) as gg4).value
            7  -> ((input as wf4).readMessage((fieldRef as FieldDescriptor.Type.Message<*>).messageCompanion) as bi4).value
            8  -> ((input as wf4).readMessage((fieldRef as FieldDescriptor.Type.Message<*>).messageCompanion) as jg4).value

            // Plain message value
            9  -> (input as wf4).readMessage((fieldRef as FieldDescriptor.Type.Message<*>).messageCompanion)
            10 -> (input as wf4).readEnum((fieldRef as FieldDescriptor.Type.Enum<*>).enumCompanion)
            // Returns a one-element sequence that holds the single entry read.
            11 -> sequenceOf((input as wf4).readMessage((fieldRef as FieldDescriptor.Type.Map).entryCompanion) as ProtoMap.ProtoMapEntry<*, *>?)

            else      -> throw NullPointerException()
        }
    }
}
