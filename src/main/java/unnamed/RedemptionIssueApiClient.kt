/*
 * Uploads a file reporting an issue with a redemption and tells one listener when the upload
 * succeeds. submitRedemptionIssue finds its method name by reflection and sends the file as a
 * multipart part through doApiCall.
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.EventListener
import androidx.annotation.Keep

class RedemptionIssueApiClient(
  urls: ApiUrls, session: UserSession, appContext: Context,
  postmanRepo: PostmanRepository
) : BaseApiClient() {

  var submitRedemptionListener : RedemptionIssueListener? = null

  override var urls: ApiUrls = urls
  override var session: UserSession = session
  override var appContext: Context = appContext
  override var postmanRepo: PostmanRepository = postmanRepo

  init {
    this.urls = urls
    this.session = session
    this.appContext = appContext
    this.postmanRepo = postmanRepo
    // Sets the base client's call timeout to 30 before any request is made.
    super.setApiCallTimeout(30)
  }

  fun setListener(listener: EventListener) {
    // Listeners of any other type are ignored.
    if (listener is RedemptionIssueListener) {
      this.submitRedemptionListener = listener
    }
  }

  @Keep
  fun submitRedemptionIssue(redemptionId: Int, file: File) {

    val apiMethod = object {}.javaClass.enclosingMethod
    val methodName = apiMethod?.name ?: ""

    val localListener = submitRedemptionListener

    doApiCall(
      methodName, "RedemptionIssueService",
      getApiService(methodName).uploadRedemptionIssue(
        session.currentUser.memberId ?: "", redemptionId.toString(),
        getMultipartFilePart(file)
      ), localListener,
      {localListener?.onComplete()},

      {
      })
  }

  interface RedemptionIssueListener : ApiListener {
    fun onComplete()
  }

  companion object {}

}
