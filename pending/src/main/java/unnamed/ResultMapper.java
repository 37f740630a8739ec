/*
 * Declares a generic contract over element type A and statement type C. One method builds a C from
 * a connection, a table and a descriptor. Each of the other nine methods returns a List of A built
 * from its own arguments.
 */
package unnamed;

import java.util.List;

public interface ResultMapper<A, C> {
    C createStatement(DatabaseConnection databaseConnection, Table table, ClassifierDescriptor classifierDescriptor);

    List<A> queryAll(DatabaseConnection.GeneratedKeyHandler generatedKeyHandler);

    List<A> queryByKey(Key key, ResultChecker resultChecker);

    List<A> queryByOwner(DatabaseConnection databaseConnection, Reference reference);

    List<A> queryByParent(DatabaseConnection databaseConnection, Table parent);

    List<A> queryChildren(DatabaseConnection databaseConnection, Table parent);

    List<A> queryPage(DatabaseConnection databaseConnection, CallableEntry callable, CallableKind callableKind);

    List<A> queryPageSorted(DatabaseConnection databaseConnection, CallableEntry callable, CallableKind callableKind);

    List<A> queryWithFilter(TypeArgument sql, ResultChecker resultChecker);

    /**
     * This is the only method here that also takes an entity count and a callback besides the
     * connection, callable and kind.
     */
    List<A> queryWithLimit(DatabaseConnection databaseConnection, CallableEntry callable, CallableKind callableKind, int numEntities, Callback cb);
}
