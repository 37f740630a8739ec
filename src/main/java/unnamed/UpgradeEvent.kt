package unnamed

/** Offers the upgrade to premium; an empty title or message shows the default text. */
class UpgradeEvent(@JvmField val title: String? = null, @JvmField val message: String? = null) : DialogEvent()
