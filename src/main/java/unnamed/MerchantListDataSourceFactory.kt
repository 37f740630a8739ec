package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

/**
 * Makes a new [MerchantListDataSource] for every (re)load, with the search and offer source set
 * here, and publishes each one in [dataSource].
 */
class MerchantListDataSourceFactory(
    private val merchantService: MerchantApiClient,
    private val geoHelper: LocationTracker
) : DataSource.Factory<Long, Merchant>() {

    val dataSource = MutableLiveData<MerchantListDataSource>()
    var merchantSearch = MerchantSearch()
    var dataSourceType: OfferSource? = null

    override fun create(): DataSource<Long, Merchant> {
        val source = MerchantListDataSource(merchantService, geoHelper, merchantSearch)
        dataSourceType?.let { source.dataSourceType = it }
        dataSource.postValue(source)
        return source
    }
}
