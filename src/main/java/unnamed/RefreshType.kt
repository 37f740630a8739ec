package unnamed

/** Asks a list screen to redraw its rows after their items changed in place. */
class RefreshType : BaseEvent() {
    override fun toString(): String = "RefreshType()"
}
