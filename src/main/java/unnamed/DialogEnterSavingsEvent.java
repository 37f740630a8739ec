package unnamed;

/**
 * Dialog event with a message, an optional title, three buttons and an editor-action callback,
 * compared by value over all nine fields.
 */
public final class DialogEnterSavingsEvent extends DialogEvent {
   public String message;
   public String title;
   public ur1<dp1> positiveButtonListener;
   public String positiveButtonTitle;
   public ur1<dp1> neutralButtonListener;
   public String neutralButtonTitle;
   public ur1<dp1> negativeButtonListener;
   public String negativeButtonTitle;
   public fs1<? super String, dp1> onEditorActionListener;

   /**
    * Mask bits 2, 4, 16, 64 and 256 map to title, positive listener, neutral listener, negative
    * listener and editor listener; message and the button titles have no default.
    */
   public DialogEnterSavingsEvent(String message, String title, ur1 positiveButtonListener, String positiveButtonTitle, ur1 neutralButtonListener, String neutralButtonTitle, ur1 negativeButtonListener, String negativeButtonTitle, fs1 onEditorActionListener, int mask) {
      super();
      // Set bits of mask select default values for omitted arguments.
      if ((mask & 2) != 0) {
         title = null;
      }

      if ((mask & 4) != 0) {
         positiveButtonListener = DefaultPositiveListener.INSTANCE;
      }

      if ((mask & 16) != 0) {
         neutralButtonListener = DefaultNeutralListener.INSTANCE;
      }

      // The negativeButtonListener argument is never stored; this listener comes only from mask
      // bit 64 and is null when that bit is clear.
      DefaultNegativeListener negativeListener;
      if ((mask & 64) != 0) {
         negativeListener = DefaultNegativeListener.INSTANCE;
      } else {
         negativeListener = null;
      }

      if ((mask & 256) != 0) {
         onEditorActionListener = IgnoreStringCallback.INSTANCE;
      }

      // These checks run after the mask defaults are applied, so a defaulted argument is checked
      // in its default form.
      ct1.f(message, "message");
      ct1.f(positiveButtonListener, "positiveButtonListener");
      ct1.f(positiveButtonTitle, "positiveButtonTitle");
      ct1.f(neutralButtonListener, "neutralButtonListener");
      ct1.f(neutralButtonTitle, "neutralButtonTitle");
      ct1.f(negativeListener, "negativeButtonListener");
      ct1.f(onEditorActionListener, "onEditorActionListener");
      this.message = message;
      this.title = title;
      this.positiveButtonListener = positiveButtonListener;
      this.positiveButtonTitle = positiveButtonTitle;
      this.neutralButtonListener = neutralButtonListener;
      this.neutralButtonTitle = neutralButtonTitle;
      this.negativeButtonListener = negativeListener;
      // negativeButtonTitle is always null, whatever argument was passed.
      this.negativeButtonTitle = null;
      this.onEditorActionListener = onEditorActionListener;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DialogEnterSavingsEvent) {
            DialogEnterSavingsEvent event = (DialogEnterSavingsEvent)other;
            // Every field takes part, including the listeners, so two events with equal text but
            // different listener instances are unequal.
            if (!ct1.b(this.message, event.message) || !ct1.b(this.title, event.title) || !ct1.b(this.positiveButtonListener, event.positiveButtonListener) || !ct1.b(this.positiveButtonTitle, event.positiveButtonTitle) || !ct1.b(this.neutralButtonListener, event.neutralButtonListener) || !ct1.b(this.neutralButtonTitle, event.neutralButtonTitle) || !ct1.b(this.negativeButtonListener, event.negativeButtonListener) || !ct1.b(this.negativeButtonTitle, event.negativeButtonTitle) || !ct1.b(this.onEditorActionListener, event.onEditorActionListener)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   /**
    * Uses the same nine fields as equals, and each null field counts as 0.
    */
   public int hashCode() {
      String text = this.message;
      int editorHash = 0;
      int messageHash;
      if (text != null) {
         messageHash = text.hashCode();
      } else {
         messageHash = 0;
      }

      text = this.title;
      int titleHash;
      if (text != null) {
         titleHash = text.hashCode();
      } else {
         titleHash = 0;
      }

      ur1<dp1> listener = this.positiveButtonListener;
      int positiveListenerHash;
      if (listener != null) {
         positiveListenerHash = listener.hashCode();
      } else {
         positiveListenerHash = 0;
      }

      text = this.positiveButtonTitle;
      int positiveTitleHash;
      if (text != null) {
         positiveTitleHash = text.hashCode();
      } else {
         positiveTitleHash = 0;
      }

      listener = this.neutralButtonListener;
      int neutralListenerHash;
      if (listener != null) {
         neutralListenerHash = listener.hashCode();
      } else {
         neutralListenerHash = 0;
      }

      text = this.neutralButtonTitle;
      int neutralTitleHash;
      if (text != null) {
         neutralTitleHash = text.hashCode();
      } else {
         neutralTitleHash = 0;
      }

      listener = this.negativeButtonListener;
      int negativeListenerHash;
      if (listener != null) {
         negativeListenerHash = listener.hashCode();
      } else {
         negativeListenerHash = 0;
      }

      text = this.negativeButtonTitle;
      int negativeTitleHash;
      if (text != null) {
         negativeTitleHash = text.hashCode();
      } else {
         negativeTitleHash = 0;
      }

      fs1<? super String, dp1> editorListener = this.onEditorActionListener;
      if (editorListener != null) {
         editorHash = editorListener.hashCode();
      }

      // If only message is set, the result is message.hashCode() times 31^8; if all fields are
      // null, the result is 0.
      return (((((((messageHash * 31 + titleHash) * 31 + positiveListenerHash) * 31 + positiveTitleHash) * 31 + neutralListenerHash) * 31 + neutralTitleHash) * 31 + negativeListenerHash) * 31 + negativeTitleHash) * 31 + editorHash;
   }

   public String toString() {
      StringBuilder builder = Helpers.newBuilder("DialogEnterSavingsEvent(message=");
      builder.append(this.message);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", positiveButtonListener=");
      builder.append(this.positiveButtonListener);
      builder.append(", positiveButtonTitle=");
      builder.append(this.positiveButtonTitle);
      builder.append(", neutralButtonListener=");
      builder.append(this.neutralButtonListener);
      builder.append(", neutralButtonTitle=");
      builder.append(this.neutralButtonTitle);
      builder.append(", negativeButtonListener=");
      builder.append(this.negativeButtonListener);
      builder.append(", negativeButtonTitle=");
      builder.append(this.negativeButtonTitle);
      builder.append(", onEditorActionListener=");
      builder.append(this.onEditorActionListener);
      builder.append(")");
      return builder.toString();
   }
}
