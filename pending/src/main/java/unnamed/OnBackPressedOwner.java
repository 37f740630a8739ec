package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Exposes the dispatcher that back-press callbacks are registered with.
 */
public interface OnBackPressedOwner extends mf {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
