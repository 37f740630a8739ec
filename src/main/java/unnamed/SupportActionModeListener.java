package unnamed;
import androidx.appcompat.view.ActionMode;

/**
 * Callbacks invoked when a support action mode is started or finished.
 */
public interface SupportActionModeListener {
    abstract void onSupportActionModeStarted(ActionMode mode);

    abstract void onSupportActionModeFinished(ActionMode mode);

    /**
     * Receives the callback for the action mode about to start.
     */
    abstract ActionMode onWindowStartingSupportActionMode(
            ActionMode.Callback callback);
}
