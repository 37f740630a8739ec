package unnamed

import androidx.lifecycle.MutableLiveData as wf
import androidx.lifecycle.MutableLiveData as uf

class PostmanMocksVm(
  session: UserSession,
  urls: ApiUrls,
  var postmanRepo: PostmanRepository
) : TimestampedRecord() {
  companion object

  //region Members
  val mocksResult = wf<Resource<ErrorType>>()
  val loadingState = uf<Int>()
  val mocks = wf<List<PostmanMock>>()
  private val parameters = wf<Event<ErrorType>>()
  //endregion

  /** Events for the screen's handleParameters, each handled once. */
  fun parameterEvents(): wf<Event<ErrorType>> = parameters

  init {
    // loadingState is 0 while getMocks runs and 1 once it has returned.
    loadingState.value = 0
    mocks.value = postmanRepo.mocks.map.values.toList()
    loadingState.value = 1
  }
}
