/*
 * Holds the state for a savings screen: it requests redemption history over a date range and
 * publishes the history, the total saved, a load state and any error as LiveData. applyFilter
 * picks the range, and reload issues the request and clears old values. The listener registered in
 * init stores the results and recomputes the total. loadState is 0 while a request is pending, 1
 * after history arrives and 2 after an error.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import androidx.lifecycle.MutableLiveData

class SavingsCalcVm(
    session: UserSession,
    urls: ApiUrls,
    var redemptionService: MerchantRedemptionService
)
    : TimestampedRecord()
{
    /**
     * Receives the wrapped error from a failed history load and is exposed through
     * getOffersResult.
     */
    private val offersResult: MutableLiveData<Resource<ErrorType>> = MutableLiveData()
    /**
     * Range bounds in MM/dd/yyyy, or both null for the lifetime filter; they are passed as they
     * are to getRedemptionHistory.
     */
    var startDate: String? = null
    var endDate: String? = null

    val loadState: MutableLiveData<Int> = MutableLiveData()
    val offerHistory: MutableLiveData<List<OfferHistoryEntry>> = MutableLiveData()
    private val totalSaved: MutableLiveData<String> = MutableLiveData()

    init {
        loadState.value = 0

        // Publish the loaded history or the error.
        redemptionService.setListener(object : MerchantRedemptionService.RedemptionHistoryListener {
            override fun onHistoryLoaded(redemptionHistory: RedemptionHistory) {
                offerHistory.value = redemptionHistory.offerHistory
                loadState.value = 1
                // The total is recomputed only after the new history is stored, because it sums
                // offerHistory.
                recalcTotalSaved()
            }

            override fun onError(errorResponse: ErrorResponse) {
                offersResult.value = Resource(ErrorInfo(errorResponse))
                loadState.value = 2
            }
        })

        // The other operations need no handling here.
        redemptionService.setListener(ErrorOnlyListener())
        redemptionService.setListener(CompletionOnlyListener())
        redemptionService.setListener(ThirdNoOpListener())
    }

    fun applyFilter(filterOption: Int) {
        // Calendar.MONTH is zero-based, hence the + 1.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()

        when (filterOption) {
            0 -> { // Month
                trackEvent("SavingsCalcVm", "category", "User Clicked", "action",
                    "Sort offers by month", "label", "MONTH", "value")

                val formattedStr = String.format("%s | %s | %s | %s", *arrayOf("SavingsCalcVm", "User Clicked", "Sort offers by month", "MONTH"))
                FirebaseCrashlytics.getInstance().log(formattedStr)


                // Single-digit months get a leading zero, so month 3 gives "03/01/" followed by
                // the year; the range runs from the first of the month through today.
                startDate = "${if (month.length == 1) "0" else ""}$month/01/$year"
                endDate = formatDate("MM/dd/yyyy")
            }
            1 -> { // Year
                trackEvent("SavingsCalcVm", "category", "User Clicked", "action",
                    "Sort offers by year", "label", "YEAR", "value")

                val formattedStr = String.format("%s | %s | %s | %s", *arrayOf("SavingsCalcVm", "User Clicked", "Sort offers by year", "YEAR"))
                FirebaseCrashlytics.getInstance().log(formattedStr)

                // Runs from the first of January of the current year through today.
                startDate = "01/01/$year"
                endDate = formatDate("MM/dd/yyyy")
            }
            2 -> { // Lifetime
                trackEvent("SavingsCalcVm", "category", "User Clicked", "action",
                    "Button Sort offers by lifetime", "label", "ALL_TIME", "value")

                val formattedStr = String.format("%s | %s | %s | %s", *arrayOf("SavingsCalcVm", "User Clicked", "Button Sort offers by lifetime", "ALL_TIME"))
                FirebaseCrashlytics.getInstance().log(formattedStr)

                startDate = null
                endDate = null
            }
        }
        // Runs for every option; an unknown option keeps the previous range.
        reload()
    }

    override fun getOffersResult(): MutableLiveData<Resource<ErrorType>> = offersResult

    /**
     * Formats the current time with US locale symbols; any failure is reported to Crashlytics and
     * yields an empty string.
     */
    fun formatDate(dateFormat: String): String = try {
        SimpleDateFormat(dateFormat, Locale.US).format(Date().time)
    } catch (ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(ex)
        ""
    }

    fun getTotalSaved(): MutableLiveData<String> {
        val value = "totalSaved: $totalSaved"
        return totalSaved
    }

    /**
     * Marks loading and requests history for the current range, then blanks the total and empties
     * the list until the listener delivers results.
     */
    fun reload() {
        loadState.value = 0
        redemptionService.getRedemptionHistory(startDate, endDate)
        getTotalSaved().value = ""
        offerHistory.value = ArrayList()
    }

    fun recalcTotalSaved() {
        var sum: BigDecimal = BigDecimal.ZERO
        // Missing amounts count as zero, and a null list leaves the sum at zero.
        offerHistory.value?.forEach { item ->
            sum = sum.add(item.amountSaved ?: BigDecimal.ZERO)
        }
        // The BigDecimal is rounded half up to two places in the default locale, so amounts 1.5
        // and 2.255 give "3.76", and no history gives "0.00".
        totalSaved.value = String.format("%.2f", sum)
    }

    /**
     * Each callback is a no-op; the two classes below do the same for RemoveRedemptionListener and
     * RemoveAllListener.
     */
    class ErrorOnlyListener : MerchantRedemptionService.UpdateRedemptionListener {
        override fun onError(errorResponse: ErrorResponse) { /* No-op */ }
        override fun onComplete() { /* No-op */ }
    }

    class CompletionOnlyListener : MerchantRedemptionService.RemoveRedemptionListener {
        override fun onError(errorResponse: ErrorResponse) { /* No-op */ }
        override fun onComplete() { /* No-op */ }
    }

    class ThirdNoOpListener : MerchantRedemptionService.RemoveAllListener {
        override fun onError(errorResponse: ErrorResponse) { /* No-op */ }
        override fun onComplete() { /* No-op */ }
    }

    companion object
}
