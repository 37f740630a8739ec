package unnamed

/** Open a part of the app outside the navigation graph: the upgrade, a call or an e-mail to support. */
data class AppSectionParameters(val section: AppSection) : ErrorType

typealias AppSection = PremiumAction
