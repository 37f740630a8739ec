package unnamed

/**
 * Service request stage categories, by the number the server sends in StageCategoryId.
 */
enum class StageCategory(val apiValue: Int) {
    New(1),
    Completed(2),
}
