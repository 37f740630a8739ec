package unnamed

class PostmanMocksVm(
  session: UserSession,
  urls: ApiUrls,
  private var postmanRepo: PostmanRepository
) : TimestampedRecord() {
  companion object

  //region Members
  val mocksResult = wf<Resource<ErrorType>>()
  val loadingState = uf<Int>()
  val mocks = wf<List<PostmanMock>>()
  //endregion

  init {
    // loadingState is 0 while getMocks runs and 1 once it has returned.
    loadingState.value = 0
    mocks.value = postmanRepo.getMocks()
    loadingState.value = 1
  }
}
