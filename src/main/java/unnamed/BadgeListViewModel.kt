package unnamed

/** The view model of the second experimental badge screen, which only lays out its list. */
class BadgeListViewModel : BaseViewModel()
