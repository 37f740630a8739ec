package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.EventsOnAppearGetter
import com.pelleza.internal.EventsOnAppearProperty
import com.pelleza.internal.EventsOnButtonDisclaimerTapGetter
import com.pelleza.internal.EventsOnButtonDisclaimerTapProperty
import com.pelleza.internal.EventsOnButtonTapGetter
import com.pelleza.internal.EventsOnButtonTapProperty
import com.pelleza.internal.EventsOnSecondaryButtonTapGetter
import com.pelleza.internal.EventsOnSecondaryButtonTapProperty
import com.pelleza.internal.EventsOnSecondaryDisclaimerButtonTapGetter
import com.pelleza.internal.EventsOnSecondaryDisclaimerButtonTapProperty
import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the message descriptor; on_appear is a repeated field, the rest single events.
object RenderingEventsDescriptor : Function0<Descriptor<ConsentPane.Rendering.Events>> {
  override fun invoke(): Descriptor<ConsentPane.Rendering.Events> {
    // on_appear alone is repeated, so it holds a list of SDKEvent values, while each tap field
    // holds at most one. Field 5 is named on_secondary_disclaimer_button_tap, not
    // secondary_button_disclaimer_tap as in Actions. Its jsonName follows its own name. Keep
    // numbers 1 to 5 fixed, since encoded data is matched by number.
    val fieldList = arrayListOf<FieldDescriptor<ConsentPane.Rendering.Events, *>>(
      FieldDescriptor(EventsOnAppearProperty(ConsentPane.Rendering.Events), "on_appear", 1,
        FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SDKEvent.Companion)),
        EventsOnAppearGetter, jsonName = "onAppear"),
      FieldDescriptor(EventsOnButtonDisclaimerTapProperty(ConsentPane.Rendering.Events), "on_button_disclaimer_tap", 2,
        FieldDescriptor.Type.Message(SDKEvent.Companion),
        EventsOnButtonDisclaimerTapGetter, jsonName = "onButtonDisclaimerTap"),
      FieldDescriptor(EventsOnButtonTapProperty(ConsentPane.Rendering.Events), "on_button_tap", 3,
        FieldDescriptor.Type.Message(SDKEvent.Companion),
        EventsOnButtonTapGetter, jsonName = "onButtonTap"),
      FieldDescriptor(EventsOnSecondaryButtonTapProperty(ConsentPane.Rendering.Events), "on_secondary_button_tap", 4,
        FieldDescriptor.Type.Message(SDKEvent.Companion),
        EventsOnSecondaryButtonTapGetter, jsonName = "onSecondaryButtonTap"),
      FieldDescriptor(EventsOnSecondaryDisclaimerButtonTapProperty(ConsentPane.Rendering.Events), "on_secondary_disclaimer_button_tap", 5,
        FieldDescriptor.Type.Message(SDKEvent.Companion),
        EventsOnSecondaryDisclaimerButtonTapGetter, jsonName = "onSecondaryDisclaimerButtonTap"),
    )
    return Descriptor(
      ConsentPane.Rendering.Events::class,
      ConsentPane.Rendering.Events.Companion,
      fieldList
    )
  }
}
