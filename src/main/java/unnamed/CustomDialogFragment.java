package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog setup for AppCompatDialog instances; any other dialog type is handled by the base class.
 */
public class CustomDialogFragment extends AppCompatDialogFragment {
   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      return new AppCompatDialog(getContext(), getTheme());
   }

   @Override
   public void setupDialog(Dialog dialog, int style) {
      // when dialog is an AppCompatDialog call supportRequestWindowFeature to have no title
      if (dialog instanceof AppCompatDialog) {
         AppCompatDialog customDialog = (AppCompatDialog) dialog;
         switch (style) {
         case 3:
            // not focusable and not touchable; then falls through to request no title
            dialog.getWindow().addFlags(24);
         case 1:
         case 2:
            // Styles 1 and 2 only request this feature; style 3 reaches it through the
            // fall-through above. Other styles change nothing here.
            customDialog.supportRequestWindowFeature(1);
            break;
         }
      } else {
         super.setupDialog(dialog, style);
      }
   }
}
