/*
 * Builds navigation actions for the fuel and bill screens and parses the arguments those screens
 * receive. Each Directions object maps a call to a fixed action id through titled() or
 * ArgumentDirections, and each Args class reads its strings through Bundle.required. Sender and
 * receiver share only the key strings "title", "dependencies", "transactionId" and "type", so a
 * key renamed on one side must be renamed on the other.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.core.os.bundleOf
import com.GalneVio.R

/*
 * Directions and Args of the fuel and bill negotiation screens, in the form Safe Args gives them:
 * an action id with its arguments, and arguments read back from the destination's Bundle.
 */

/** One navigation action and the arguments it carries. */
data class ArgumentDirections(private val id: Int, private val pairs: List<Pair<String, Any?>>) : NavDirections {
    override fun getActionId(): Int = id
    /**
     * A new Bundle is built on every call from the stored pairs, so a caller may change it without
     * affecting later calls; bundleOf throws for a value type a Bundle cannot hold, and the values
     * here are only String and Int.
     */
    override fun getArguments(): Bundle = bundleOf(*pairs.toTypedArray())
}

/**
 * Every action here carries a "title"; the overload adds "dependencies" too, so titled(id,
 * "Bills", json) gives a bundle holding both keys.
 */
private fun titled(id: Int, title: String) = ArgumentDirections(id, listOf("title" to title))
private fun titled(id: Int, title: String, dependencies: String) =
    ArgumentDirections(id, listOf("title" to title, "dependencies" to dependencies))

/**
 * Reads a non-null String argument or throws IllegalArgumentException: require fails when the key
 * is absent, requireNotNull when it is present but null, so the two cases give different messages.
 */
private fun Bundle.required(key: String): String {
    classLoader = ArgumentDirections::class.java.classLoader
    require(containsKey(key)) { "Required argument \"$key\" is missing and does not have an android:defaultValue" }
    // getString also gives null when the key holds a non-String value, which ends in the same null
    // error.
    return requireNotNull(getString(key)) { "Argument \"$key\" is marked as non-null but was passed a null value." }
}

object FuelTransactionFragmentDirections {
    /**
     * "type" is stored as an Int, and FuelTransactionDetailFragmentArgs reads it back with getInt.
     */
    fun actionToDetail(transactionId: String, type: Int): NavDirections =
        ArgumentDirections(R.id.fuel_transactions_to_detail, listOf("transactionId" to transactionId, "type" to type))
}

/**
 * The functions differ only in their fixed action id; the first three also pass dependencies.
 */
object BillsharkDirections {
    fun createSupportTicket(title: String, dependencies: String): NavDirections =
        titled(R.id.billshark_to_create_support_ticket, title, dependencies)
    fun negotiateBill(title: String, dependencies: String): NavDirections =
        titled(R.id.billshark_to_negotiate_bill, title, dependencies)
    fun paymentMethods(title: String, dependencies: String): NavDirections =
        titled(R.id.billshark_to_payment_methods, title, dependencies)
    fun register(title: String): NavDirections = titled(R.id.billshark_to_register, title)
    fun devInfo(title: String): NavDirections = titled(R.id.billshark_to_dev_info, title)
    fun postmanMocks(title: String): NavDirections = titled(R.id.billshark_to_postman_mocks, title)
}

object RegisterMenuActions {
    fun BillerFieldsAction(title: String): NavDirections = titled(R.id.bs_register_to_biller_fields, title)
    fun DevInfoAction(title: String): NavDirections = titled(R.id.bs_register_to_dev_info, title)
    fun PostmanMocksAction(title: String): NavDirections = titled(R.id.bs_register_to_postman_mocks, title)
}

object BsNavigationDirections {
    fun actionGlobalFragmentBsBillerFields(title: String): NavDirections =
        titled(R.id.action_global_fragment_bs_biller_fields, title)
    fun actionGlobalFragmentBsRegister(title: String): NavDirections = titled(R.id.action_global_fragment_bs_register, title)
    fun actionGlobalFragmentDevInfo(title: String): NavDirections = titled(R.id.action_global_fragment_dev_info, title)
    fun actionGlobalFragmentPostmanMocks(title: String): NavDirections =
        titled(R.id.action_global_fragment_postman_mocks, title)
}

object BillerFieldsDirections {
    fun actionToCheckoutPaymentMethod(title: String): NavDirections =
        titled(R.id.bs_biller_fields_to_checkout_payment_method, title)
    fun actionToDevInfo(title: String): NavDirections = titled(R.id.bs_biller_fields_to_dev_info, title)
    fun actionToPostmanMocks(title: String): NavDirections = titled(R.id.bs_biller_fields_to_postman_mocks, title)
}

object BsCheckoutPaymentMethodFragmentDirections {
    fun navFragmentBsNegotiationComplete(title: String): NavDirections =
        titled(R.id.bs_checkout_to_negotiation_complete, title)
    fun navFragmentDevInfo(title: String): NavDirections = titled(R.id.bs_checkout_to_dev_info, title)
    fun navFragmentPostmanMocks(title: String): NavDirections = titled(R.id.bs_checkout_to_postman_mocks, title)
}

object BsNegotiationCompleteFragmentDirections {
    fun actionToDevInfo(title: String): NavDirections = titled(R.id.bs_negotiation_complete_to_dev_info, title)
    fun actionToPostmanMocks(title: String): NavDirections = titled(R.id.bs_negotiation_complete_to_postman_mocks, title)
}

object DevMenuDirections {
    fun devInfo(title: String): NavDirections = titled(R.id.bs_support_ticket_to_dev_info, title)
    fun postmanMocks(title: String): NavDirections = titled(R.id.bs_support_ticket_to_postman_mocks, title)
}

object ServiceRequestNavDirections {
    fun ActionToServiceRequestDetails(title: String, dependencies: String): NavDirections =
        titled(R.id.bs_service_requests_to_details, title, dependencies)
    fun ActionToDevInfo(title: String): NavDirections = titled(R.id.bs_service_requests_to_dev_info, title)
    fun ActionToPostmanMocks(title: String): NavDirections = titled(R.id.bs_service_requests_to_postman_mocks, title)
}

object ServiceRequestDetailsDirections {
    fun devInfo(title: String): NavDirections = titled(R.id.bs_service_request_details_to_dev_info, title)
    fun postmanMocks(title: String): NavDirections = titled(R.id.bs_service_request_details_to_postman_mocks, title)
}

/**
 * The grid, service request and related args classes all read the same required "dependencies"
 * key; only the class that wraps it differs.
 */
data class FuelGridMenuFragmentArgs(val dependencies: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FuelGridMenuFragmentArgs(bundle.required("dependencies"))
    }
}

data class FuelTransactionDetailFragmentArgs(val transactionId: String, val type: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FuelTransactionDetailFragmentArgs(bundle.required("transactionId"), bundle.getInt("type"))
    }
}

/** The fuel grid sends the dependencies under "dependencies" (NavActions.Fuel2ToPlaidFragment). */
data class PlaidFragmentArgs(val dependenciesJson: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PlaidFragmentArgs(bundle.required("dependencies"))
    }
}

data class BillsharkGridMenuFragmentArgs(val dependencies: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BillsharkGridMenuFragmentArgs(bundle.required("dependencies"))
    }
}

/** Args of BsServiceRequestsFragment. */
data class FragmentArgs(val dependencies: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FragmentArgs(bundle.required("dependencies"))
    }
}

/** Args of BsServiceRequestDetailsFragment. */
data class DetailsFragmentArgs(val dependencies: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DetailsFragmentArgs(bundle.required("dependencies"))
    }
}

/** Args of BsCreateServiceRequestFragment. */
data class CreateServiceRequestArgs(val dependencies: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CreateServiceRequestArgs(bundle.required("dependencies"))
    }
}
