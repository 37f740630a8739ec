package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Supplies the app-wide settings file "BazPrefs" that the receivers, the lifecycle tracker and every
 * service read.
 */
public final class ProvidersModule {
    public SharedPreferences sharedPreferences(Context context) {
        return context.getSharedPreferences("BazPrefs", Context.MODE_PRIVATE);
    }
}
