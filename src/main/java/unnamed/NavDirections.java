package unnamed;

import android.os.Bundle;

/**
 * The Safe Args actions of this tree (NavigationDirections) build their arguments in toBundle();
 * the navigation library reads them through getArguments().
 */
public interface NavDirections extends androidx.navigation.NavDirections {
    Bundle toBundle();

    @Override
    default Bundle getArguments() {
        return toBundle();
    }
}
