package unnamed

/** Tells a sample member that the feature needs the premium membership, and offers the upgrade. */
class SampleMemoryEvent : DialogEvent()
