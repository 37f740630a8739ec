/*
 * Lists the transaction fields, each paired with a fixed integer key from 0 to 4.
 */
package unnamed

enum class TransactionField(val keyValue : Int) {
    Amount(0),
    LocationName(1),
    LocationAddressLine1(2),
    LocationAddressLine2(3),
    TransactionType(4)
}
