/*
 * Supplies UI helpers built from app resources and stored settings: text cleanup, a discount
 * button view and button colors. The bank color is read from settings as a hex string and falls
 * back to the brand color if it cannot be parsed. getButtonColorStateList passes it into
 * buildColorStateList as the pressed and checked color. The session and urls constructor
 * parameters are not stored.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.GalneVio.R

class ThemeHelper(
        @JvmField val appContext: Context,
        @JvmField val settings: SharedPreferences,
        session: UserSession,
        urls: ApiUrls
) {

    fun cleanText(text: String?): String {
        if (text == null) {
            return ""
        }
        // The regex escape matches non-breaking spaces, and the entity "&#39;" becomes an
        // apostrophe. Null input gives "".
        val text1 = text.replace("\\u00a0".toRegex(), " ")
        return text1.replace("&#39;".toRegex(), "'")
    }

    fun inflateDiscountButton(discount: Discount): View {
        val inflater = appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val view = inflater?.inflate(R.layout.include_discount_button, null)
        // With a null parent, the layout root's layout_ attributes are not applied, and the !!
        // throws if the inflater service returned null.
        val btnDiscount = view!!.findViewById<TextView>(R.id.discount_button)
        btnDiscount.text = discount.offerTextShort

        return view
    }

    fun getBankColor(): Int {
        return try {
            // The default covers a missing key, and the elvis covers a stored null.
            var colorHex = settings.getString("BankColor", "#000000") ?: "#000000"
            // A stored value such as "1A2B3C" becomes "#1A2B3C" before parsing.
            if (!colorHex.startsWith("#")) {
                colorHex = "#$colorHex"
            }
            // parseColor throws IllegalArgumentException on malformed input, which the catch turns
            // into the brand color.
            Color.parseColor(colorHex)
        } catch (e: Exception) {
            appContext.getColor(R.color.brandColorPrimary)
        }
    }

    fun buildColorStateList(normal: Int,
                            highlighted: Int,
                            disabledFg: Int): ColorStateList {
        // Colors pair with states index by index, and ColorStateList picks the first matching
        // state set. As a result, a disabled view shows disabledFg even while pressed, and an
        // enabled pressed or checked view shows highlighted. The empty set at the end matches
        // anything left over.
        val colors = intArrayOf(disabledFg, highlighted, highlighted, normal, normal)
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf()
        )
        return ColorStateList(states, colors)
    }

    fun getButtonColorStateList(): ColorStateList {
        val normal = appContext.getColor(R.color.white)
        val bankColor = getBankColor()
        // The normal and disabled colors are both white, so only the pressed and checked states
        // show the bank color.
        return buildColorStateList(normal, bankColor, normal)
    }

    fun isWhiteLabel(): Boolean {
        // Only the resource value "true", in any letter case, counts as white label; any other
        // value gives false.
        return appContext.resources.getString(R.string.isWhiteLabel)
                .equals("true", ignoreCase = true)
    }
}
