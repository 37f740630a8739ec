/*
 * Describes ConsentPane.Rendering.Events, the SDKEvent hooks tied to the pane appearing and to
 * taps on its buttons and disclaimers. invoke lists five fields, all typed with SDKEvent, and
 * returns them in a Descriptor with the class and companion. Each JSON name is the camelCase form
 * of its proto name, for example on_button_tap becomes onButtonTap.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the message descriptor; on_appear is a repeated field, the rest single events.
object RenderingEventsDescriptor : Function0<Descriptor<ConsentPane.Rendering.Events>> {
  override fun invoke(): Descriptor<ConsentPane.Rendering.Events> {
    // on_appear, field 1, is wrapped in Repeated, so it holds a list of SDKEvent; fields 2 to 5
    // each hold one event. The tap events follow the Actions members by name and number. Field 5
    // here is named on_secondary_disclaimer_button_tap, while field 5 of Actions is named
    // secondary_button_disclaimer_tap.
    val fieldList = arrayListOf<FieldDescriptor<ConsentPane.Rendering.Events, *>>(
      FieldDescriptor(ConsentPane.Rendering.Events.Companion::descriptor, "on_appear", 1,
        FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SDKEvent.Companion)),
        ConsentPane.Rendering.Events::onAppear, jsonName = "onAppear"),
      FieldDescriptor(ConsentPane.Rendering.Events.Companion::descriptor, "on_button_disclaimer_tap", 2,
        FieldDescriptor.Type.Message(SDKEvent.Companion),
        ConsentPane.Rendering.Events::onButtonDisclaimerTap, jsonName = "onButtonDisclaimerTap"),
      FieldDescriptor(ConsentPane.Rendering.Events.Companion::descriptor, "on_button_tap", 3,
        FieldDescriptor.Type.Message(SDKEvent.Companion),
        ConsentPane.Rendering.Events::onButtonTap, jsonName = "onButtonTap"),
      FieldDescriptor(ConsentPane.Rendering.Events.Companion::descriptor, "on_secondary_button_tap", 4,
        FieldDescriptor.Type.Message(SDKEvent.Companion),
        ConsentPane.Rendering.Events::onSecondaryButtonTap, jsonName = "onSecondaryButtonTap"),
      FieldDescriptor(ConsentPane.Rendering.Events.Companion::descriptor, "on_secondary_disclaimer_button_tap", 5,
        FieldDescriptor.Type.Message(SDKEvent.Companion),
        ConsentPane.Rendering.Events::onSecondaryDisclaimerButtonTap, jsonName = "onSecondaryDisclaimerButtonTap"),
    )
    return Descriptor(
      ConsentPane.Rendering.Events::class,
      ConsentPane.Rendering.Events.Companion,
      fieldList
    )
  }
}
