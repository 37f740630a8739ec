package unnamed

/**
 * Reads a value from the receiver according to [kind], using [fieldRef] as the field descriptor.
 */
class FieldValueExtractor(
    val kind: Int,
    val fieldRef: Any
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        // fieldRef must have the descriptor type its kind casts to, or a ClassCastException
        // follows. Kinds 0 to 8 unwrap b_3, and kinds outside 0 to 11 throw NullPointerException.
        return when (kind) {
            // Wrapper types: unwrap the contained value
            0  -> ((input as wf4).b((fieldRef as te4.a.c).a) as pg4).b_3
            1  -> ((input as wf4).b((fieldRef as te4.a.c).a) as oh4).b_3
            2  -> ((input as wf4).b((fieldRef as te4.a.c).a) as uh4).b_3
            3  -> ((input as wf4).b((fieldRef as te4.a.c).a) as ti4).b_3
            4  -> ((input as wf4).b((fieldRef as te4.a.c).a) as rh4).b_3
            5  -> ((input as wf4).b((fieldRef as te4.a.c).a) as qi4).b_3
            6  -> ((input as wf4).b((fieldRef as te4.a.c).a) as gg4).b_3
            7  -> ((input as wf4).b((fieldRef as te4.a.c).a) as bi4).b_3
            8  -> ((input as wf4).b((fieldRef as te4.a.c).a) as jg4).b_3

            // Plain message value
            9  -> (input as wf4).b((fieldRef as te4.a.c).a)
            10 -> (input as wf4).e((fieldRef as te4.a.a_2).b)
            11 -> qp2.e2(arrayOf((input as wf4).b((fieldRef as te4.a.b).a) as bf4.b?))

            else      -> throw NullPointerException()
        }
    }
}
