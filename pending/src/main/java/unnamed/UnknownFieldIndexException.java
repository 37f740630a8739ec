/*
 * Field exception whose message names an index that matched no known field.
 */
package unnamed;

public final class UnknownFieldIndexException extends FieldException {
    public UnknownFieldIndexException(int i) {
        super(Helpers.concatInt("An unknown field for index ", i));
    }
}
