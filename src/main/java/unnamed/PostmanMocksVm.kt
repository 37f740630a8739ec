/*
 * View-model state for a list of Postman mocks, filled once at construction from the repository.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class PostmanMocksVm(
  session: UserSession,
  urls: ApiUrls,
  var postmanRepo: PostmanRepository
) : TimestampedRecord() {
  companion object

  //region Members
  val mocksResult = MutableLiveData<Resource<ErrorType>>()
  val loadingState = MutableLiveData<Int>()
  val mocks = MutableLiveData<List<PostmanMock>>()
  /**
   * Kept private and exposed only through parameterEvents.
   */
  private val parameters = MutableLiveData<Event<ErrorType>>()
  //endregion

  /** Events for the screen's handleParameters, each handled once. */
  fun parameterEvents(): MutableLiveData<Event<ErrorType>> = parameters

  init {
    // Set to 0 before the load and 1 after it.
    loadingState.value = 0
    // toList copies the map's values, so later repository changes don't show here.
    mocks.value = postmanRepo.mocks.map.values.toList()
    loadingState.value = 1
  }
}
