package unnamed

/** What a merchant list screen gets (as JSON under "dependencies"): the source of its offers. */
data class MerchantListDependencies(val offerSource: OfferSource = OfferSource.LOCAL)
