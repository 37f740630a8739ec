package unnamed

/**
 * Biller field types, by the number the server sends in FieldType.
 */
enum class ApiType(val apiValue: Int) {
    TextEntry(1),
}
