package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.ServiceType as NegotiationKind

class ServiceRequestAdapter (
    val listener: ItemClickListener,
    appContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //listItems is a list of pairs
    //a Pair of <BillerName: String?, ServiceRequest: BsServiceRequest?>
    //With our own business logic, only one of the two in a pair is non-null
    //The non-null value indicates whether its a header or a row
    //When part of a header row, the biller name is non-null, and the service request is null
    //When part of an item row, the service request is non-null, and the biller name is null
    //When we want to define a header row, make a pair with the biller name, and a null service request
    //When we want to define an item row, make a pair with a null biller name, and a non-null service request
    //We can use the ViewTypeHolder below to determine how to handle a row given the pair object
    //LeftValue = Biller Name
    //RightValue = Service Request
    var listItems: ArrayList<Pair<String?, BsServiceRequest?>> = ArrayList()

    override fun getItemCount(): Int {
        return listItems.size
    }

    companion object ViewTypeHolder {
        enum class ViewType{
            HeaderRow,
            ItemRow
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The service request is checked first, so a pair holding both values is treated as an
        // item row.
        if(listItems[position].second != null){
            //right value is BsServiceRequest, return Item Row Type
            return ViewType.ItemRow.ordinal
        }

        else if(listItems[position].first?.isNotEmpty() ?: false){
            //left value is String and is not empty, return Header Row Type
            return ViewType.HeaderRow.ordinal
        }

        else{
            // The RecyclerView default returns 0, which equals HeaderRow.ordinal. A pair with no
            // request and a null or empty name is therefore drawn as a header.
            return super.getItemViewType(position)
        }
    }

    //It can define what to do when an item is clicked via onItemClick function
    //We call it from onClickListener below when the row is clicked
    interface ItemClickListener {
        fun onItemClick(serviceRequest: BsServiceRequest)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = listItems[position]

        // Holder type follows getItemViewType, so a mismatch here is only logged and the row is
        // left unbound.
        if(holder is ServiceRequestAdapter.ItemRowViewHolder){

            if(item?.second != null){
                holder.billerNameText.text = item.second?.billerName
                holder.billTypeText.text = item.second?.category
                holder.dateTimeText.text = item.second?.createdDate
                // Any type other than Negotiate or Cancel keeps this empty, which hides the label
                // below.
                var serviceRequestType: String = ""
                val serviceRequestTypeValue = item.second?.type
                when(serviceRequestTypeValue){
                    NegotiationKind.Negotiate.apiValue -> { serviceRequestType =
                        NegotiationKind.Negotiate.label }
                    NegotiationKind.Cancel.apiValue -> { serviceRequestType =
                        NegotiationKind.Cancel.label }
                }

                //If the label is empty then hide the view
                if (serviceRequestType.isEmpty()){
                    // Rows are recycled, so visibility must be set on both branches or a hidden
                    // label would stay hidden.
                    holder.requestTypeText.visibility = View.GONE
                } else {
                    holder.requestTypeText.show()
                    holder.requestTypeText.text = serviceRequestType
                }
                holder.amountSavedText.text = item.second?.amountSaved

                // A new listener is made on each bind so a recycled row reports the request it now
                // shows.
                holder.rowView.setOnClickListener(ItemRowClickListener(
                    holder = holder,
                    serviceRequest = item.second!!
                ))
            } else {
                //unhandled error
                val e = Exception("holder type is ItemRowViewHolder but item type is ${Pair::class.java.canonicalName}")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else if(holder is ServiceRequestAdapter.HeaderRowViewHolder){

            // An empty header is logged but still bound as "" so a recycled header does not keep
            // its old title.
            if(item?.first == null || item.first?.isEmpty() == true){
                //unhandled error
                val e = Exception("holder type is HeaderRowViewHolder but item type is ${Pair::class.java.canonicalName}")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            holder.titleText.text = item?.first ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val vh: RecyclerView.ViewHolder

        // Every view type other than ItemRow, including the fallback 0, gets the header layout.
        if(viewType == ViewType.ItemRow.ordinal) {

            val view = inflater.inflate(
                R.layout.list_item_billshark_service_request_row,
                parent,
                false
            )
            vh = ItemRowViewHolder(view)

        } else {

            val view = inflater.inflate(
                R.layout.list_item_billshark_service_requests_header_row,
                parent,
                false
            )
            vh = HeaderRowViewHolder(view)
        }

        return vh
    }

    inner class ItemRowViewHolder (view: View): RecyclerView.ViewHolder(view){
        val rowView = view
        val billerNameText = view.findViewById<TextView>(R.id.textViewName)
        val billTypeText = view.findViewById<TextView>(R.id.textViewBillType)
        val dateTimeText = view.findViewById<TextView>(R.id.textViewDateTime)
        val requestTypeText = view.findViewById<TextView>(R.id.textViewServiceRequestType)
        val amountSavedText = view.findViewById<TextView>(R.id.textViewAmountSaved)
    }

    inner class HeaderRowViewHolder (view: View): RecyclerView.ViewHolder(view){
        val headerView = view
        val titleText = view.findViewById<TextView>(R.id.textViewSectionHeading)
    }

    inner class ItemRowClickListener(
        private val holder: ItemRowViewHolder,
        private val serviceRequest: BsServiceRequest
    ): View.OnClickListener {

        override fun onClick(v: View?) {
            listener.onItemClick(serviceRequest)
        }

    }

    /**
     * The id is the position, so it changes whenever rows are inserted or removed above.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
