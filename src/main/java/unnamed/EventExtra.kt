package unnamed

/** What a navigation event carries besides its bundle (NavigateDownEvent.extra). */
interface EventExtra
