package unnamed

/**
 * One row of a sectioned badge list: a section heading or a badge.
 */
sealed class BadgeListItem<out H, out T> {
    data class TitledItemHeader<out H>(val title: H) : BadgeListItem<H, Nothing>()
    data class BadgeEntry<out T>(val item: T) : BadgeListItem<Nothing, T>()
}

/** What a badge row shows. */
typealias BadgeItem = BadgeView
