package unnamed

/**
 * Where a merchant list's offers come from. The order matters: the data source and the screens
 * pick filters, menus and offer types by ordinal.
 */
enum class OfferSource {
    LOCAL,
    ONLINE,
    CAR_RENTAL,
    RECREATION,
    FAVORITES,
}
