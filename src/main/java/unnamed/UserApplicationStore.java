/*
 * ObjectStore for UserApplication objects, passing the context, a fixed store name and the
 * UserApplication class to its parent.
 */
package unnamed;

import android.content.Context;

import com.qsl.faar.protocol.UserApplication;

public final class UserApplicationStore extends ObjectStore<UserApplication> {
    public UserApplicationStore(Context context) {
        super(context, "com.qsl.faar.service.user.organization.UserApplication", UserApplication.class);
    }
}
