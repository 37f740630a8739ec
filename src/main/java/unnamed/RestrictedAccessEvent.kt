package unnamed

/** A sample member reached a premium feature: the same dialog as SampleMemoryEvent. */
typealias RestrictedAccessEvent = SampleMemoryEvent
