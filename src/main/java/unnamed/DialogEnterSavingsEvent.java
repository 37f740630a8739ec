/*
 * Carries the content of a dialog event: a message, an optional title, three buttons each with a
 * title and a listener, and an editor callback that receives a string. It behaves as a value:
 * equals compares all nine fields, hashCode folds the same fields, and toString lists them by
 * name. The constructor takes a defaults mask whose set bits replace matching arguments before the
 * null checks run.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class DialogEnterSavingsEvent extends DialogEvent {
   public String message;
   public String title;
   public Function0<Unit> positiveButtonListener;
   public String positiveButtonTitle;
   public Function0<Unit> neutralButtonListener;
   public String neutralButtonTitle;
   public Function0<Unit> negativeButtonListener;
   public String negativeButtonTitle;
   public Function1<? super String, Unit> onEditorActionListener;

   public DialogEnterSavingsEvent(String message, String title, Function0 positiveButtonListener, String positiveButtonTitle, Function0 neutralButtonListener, String neutralButtonTitle, Function0 negativeButtonListener, String negativeButtonTitle, Function1 onEditorActionListener, int mask) {
      super();
      // Set bits of mask select default values for omitted arguments.
      if ((mask & 2) != 0) {
         // Bit 2 maps to the second argument, title. Title is never null-checked, so a null title
         // is accepted with or without the bit.
         title = null;
      }

      if ((mask & 4) != 0) {
         // Bit values follow argument positions, so mask 68 (4 | 64) replaces the positive and
         // negative listeners with NoOpFunction.INSTANCE and keeps everything else as passed. Bits
         // 1, 8, 32 and 128 have no effect, so the message and button titles always come from the
         // arguments.
         positiveButtonListener = NoOpFunction.INSTANCE;
      }

      if ((mask & 16) != 0) {
         neutralButtonListener = NoOpFunction.INSTANCE;
      }

      Function0<Unit> negativeListener;
      // The negative listener goes through a local variable instead of the parameter, but the
      // outcome matches the other listeners: the default when bit 64 is set, otherwise the
      // argument.
      if ((mask & 64) != 0) {
         negativeListener = NoOpFunction.INSTANCE;
      } else {
         negativeListener = negativeButtonListener;
      }

      if ((mask & 256) != 0) {
         // Unlike the Function0 listeners, the editor callback takes a string, and its default
         // comes from getIgnoreStringCallback().
         onEditorActionListener = IgnoreStringCallbackKt.getIgnoreStringCallback();
      }

      // These checks run after the defaults are applied. A null listener passed with its mask bit
      // set is therefore accepted, while one passed without the bit fails its check.
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(positiveButtonListener, "positiveButtonListener");
      Intrinsics.checkNotNullParameter(positiveButtonTitle, "positiveButtonTitle");
      Intrinsics.checkNotNullParameter(neutralButtonListener, "neutralButtonListener");
      Intrinsics.checkNotNullParameter(neutralButtonTitle, "neutralButtonTitle");
      Intrinsics.checkNotNullParameter(negativeListener, "negativeButtonListener");
      Intrinsics.checkNotNullParameter(onEditorActionListener, "onEditorActionListener");
      this.message = message;
      this.title = title;
      this.positiveButtonListener = positiveButtonListener;
      this.positiveButtonTitle = positiveButtonTitle;
      this.neutralButtonListener = neutralButtonListener;
      this.neutralButtonTitle = neutralButtonTitle;
      this.negativeButtonListener = negativeListener;
      this.negativeButtonTitle = negativeButtonTitle;
      this.onEditorActionListener = onEditorActionListener;
   }

   public boolean equals(Object other) {
      // Identity returns true at once. Otherwise every field must match by Intrinsics.areEqual,
      // which treats two nulls as equal. Listeners compare by their own equals, so distinct
      // listener instances can make events unequal even when all the text matches, while the
      // shared NoOpFunction.INSTANCE default always equals itself.
      if (this != other) {
         if (other instanceof DialogEnterSavingsEvent) {
            DialogEnterSavingsEvent event = (DialogEnterSavingsEvent)other;
            if (!Intrinsics.areEqual(this.message, event.message) || !Intrinsics.areEqual(this.title, event.title) || !Intrinsics.areEqual(this.positiveButtonListener, event.positiveButtonListener) || !Intrinsics.areEqual(this.positiveButtonTitle, event.positiveButtonTitle) || !Intrinsics.areEqual(this.neutralButtonListener, event.neutralButtonListener) || !Intrinsics.areEqual(this.neutralButtonTitle, event.neutralButtonTitle) || !Intrinsics.areEqual(this.negativeButtonListener, event.negativeButtonListener) || !Intrinsics.areEqual(this.negativeButtonTitle, event.negativeButtonTitle) || !Intrinsics.areEqual(this.onEditorActionListener, event.onEditorActionListener)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      String text = this.message;
      int editorHash = 0;
      int messageHash;
      // Every field is null-guarded and contributes 0 when null, so hashCode also works on public
      // fields that were later set to null.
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

      Function0<Unit> listener = this.positiveButtonListener;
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

      Function1<? super String, Unit> editorListener = this.onEditorActionListener;
      if (editorListener != null) {
         editorHash = editorListener.hashCode();
      }

      // Folds the nine hashes in declaration order with multiplier 31, and int overflow wraps
      // silently. For example, if only message and title had nonzero hashes m and t, the result
      // would be (m*31 + t) times 31 to the seventh power.
      return (((((((messageHash * 31 + titleHash) * 31 + positiveListenerHash) * 31 + positiveTitleHash) * 31 + neutralListenerHash) * 31 + neutralTitleHash) * 31 + negativeListenerHash) * 31 + negativeTitleHash) * 31 + editorHash;
   }

   public String toString() {
      // Fields print in constructor order, listeners print through their own toString, and null
      // fields print as null.
      StringBuilder builder = new StringBuilder("DialogEnterSavingsEvent(message=");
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
