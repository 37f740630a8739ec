/*
 * Carries the generic type List<Int> so Gson can deserialize a list of integer menu item ids.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class MenuItemIdListToken : TypeToken<List<Int>>() {
}
