package com.pelleza.link.configuration

/** How much the SDK logs (android.util.Log priorities). */
enum class LinkLogLevel(val priority: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    ASSERT(7)
}
