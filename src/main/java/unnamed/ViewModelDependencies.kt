package unnamed

/** What a screen hands its view model to say which content to load. */
interface ViewModelDependencies
