package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ButtonDisclaimerTapActionGetter
import com.pelleza.internal.ButtonDisclaimerTapActionProperty
import com.pelleza.internal.ButtonTapActionGetter
import com.pelleza.internal.ButtonTapActionProperty
import com.pelleza.internal.ExitActionGetter
import com.pelleza.internal.ExitActionProperty
import com.pelleza.internal.SecondaryButtonDisclaimerTapActionGetter
import com.pelleza.internal.SecondaryButtonDisclaimerTapActionProperty
import com.pelleza.internal.SecondaryButtonTapActionGetter
import com.pelleza.internal.SecondaryButtonTapActionProperty
import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the message descriptor; all action fields belong to one oneof.
object ActionsDescriptor : Function0<Descriptor<ConsentPane.Actions>> {
  override fun invoke(): Descriptor<ConsentPane.Actions> {
    // The true flag is set on every field here and on no other descriptor in this package. Numbers
    // 1 to 5 are the wire numbers. Keep them unchanged, since encoded data is matched by number,
    // not by name or list order. For example, exit is 4 even though it is listed fourth of five.
    val fieldList = arrayListOf<FieldDescriptor<ConsentPane.Actions, *>>(
      FieldDescriptor(ButtonDisclaimerTapActionProperty(ConsentPane.Actions), "button_disclaimer_tap", 1,
        FieldDescriptor.Type.Message(ConsentPane.Actions.ButtonDisclaimerTapAction.Companion),
        ButtonDisclaimerTapActionGetter, true, "buttonDisclaimerTap"),
      FieldDescriptor(ButtonTapActionProperty(ConsentPane.Actions), "button_tap", 2,
        FieldDescriptor.Type.Message(ConsentPane.Actions.ButtonTapAction.Companion),
        ButtonTapActionGetter, true, "buttonTap"),
      FieldDescriptor(SecondaryButtonTapActionProperty(ConsentPane.Actions), "secondary_button_tap", 3,
        FieldDescriptor.Type.Message(ConsentPane.Actions.SecondaryButtonTapAction.Companion),
        SecondaryButtonTapActionGetter, true, "secondaryButtonTap"),
      FieldDescriptor(ExitActionProperty(ConsentPane.Actions), "exit", 4,
        FieldDescriptor.Type.Message(ConsentPane.Actions.ExitAction.Companion),
        ExitActionGetter, true, "exit"),
      FieldDescriptor(SecondaryButtonDisclaimerTapActionProperty(ConsentPane.Actions), "secondary_button_disclaimer_tap", 5,
        FieldDescriptor.Type.Message(ConsentPane.Actions.SecondaryButtonDisclaimerTapAction.Companion),
        SecondaryButtonDisclaimerTapActionGetter, true, "secondaryButtonDisclaimerTap"),
    )
    // The same Actions companion is reused as the value type of the additional_actions map in
    // DisclaimerText.
    return Descriptor(
      ConsentPane.Actions::class,
      ConsentPane.Actions.Companion,
      fieldList
    )
  }
}
