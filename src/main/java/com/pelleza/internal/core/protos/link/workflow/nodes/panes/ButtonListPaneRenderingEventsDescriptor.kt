/*
 * Describes the Events message nested in ButtonListPane.Rendering as six fields that carry
 * SDKEvent messages: one for when the pane appears and one per tap of buttons one to five.
 * on_appear wraps the SDKEvent message type in a repeated type, so it can hold zero or more
 * events. Each tap field holds at most one SDKEvent. Every entry pairs the wire name and number
 * with a property on Events and its camel-case name, and passes false as the sixth argument, as
 * the Rendering fields do.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

/**
 * Each invoke returns a new descriptor and field list. The tap entries follow button order one to
 * five even where the numbers skip; for example, on_button_four_tap is the fifth entry and carries
 * number 6.
 */
object ButtonListPaneRenderingEventsDescriptor : () -> MessageDescriptor<ButtonListPane.Rendering.Events> {
    /**
     * Numbers run 1, 2, 3, 5, 6, 7, and 4 is never used. So on_button_three_tap is 5, not 4, and a
     * number can't be inferred from list position. Only on_appear wraps FieldDescriptor.a.c in FieldDescriptor.a.e. The
     * five tap events pass FieldDescriptor.a.c directly, so keep that difference when editing on_appear.
     */
    override fun invoke() = MessageDescriptor<ButtonListPane.Rendering.Events>(
        ButtonListPane.Rendering.Events::class,
        ButtonListPane.Rendering.Events.Companion,
        arrayListOf(
            FieldDescriptor(
                ButtonListPane.Rendering.Events.Companion::descriptor,
                "on_appear",
                1,
                FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SDKEvent.Companion)),
                ButtonListPane.Rendering.Events::onAppear,
                false,
                "onAppear"
            ),
            FieldDescriptor(
                ButtonListPane.Rendering.Events.Companion::descriptor,
                "on_button_one_tap",
                2,
                FieldDescriptor.Type.Message(SDKEvent.Companion),
                ButtonListPane.Rendering.Events::onButtonOneTap,
                false,
                "onButtonOneTap"
            ),
            FieldDescriptor(
                ButtonListPane.Rendering.Events.Companion::descriptor,
                "on_button_two_tap",
                3,
                FieldDescriptor.Type.Message(SDKEvent.Companion),
                ButtonListPane.Rendering.Events::onButtonTwoTap,
                false,
                "onButtonTwoTap"
            ),
            FieldDescriptor(
                ButtonListPane.Rendering.Events.Companion::descriptor,
                "on_button_three_tap",
                5,
                FieldDescriptor.Type.Message(SDKEvent.Companion),
                ButtonListPane.Rendering.Events::onButtonThreeTap,
                false,
                "onButtonThreeTap"
            ),
            FieldDescriptor(
                ButtonListPane.Rendering.Events.Companion::descriptor,
                "on_button_four_tap",
                6,
                FieldDescriptor.Type.Message(SDKEvent.Companion),
                ButtonListPane.Rendering.Events::onButtonFourTap,
                false,
                "onButtonFourTap"
            ),
            FieldDescriptor(
                ButtonListPane.Rendering.Events.Companion::descriptor,
                "on_button_five_tap",
                7,
                FieldDescriptor.Type.Message(SDKEvent.Companion),
                ButtonListPane.Rendering.Events::onButtonFiveTap,
                false,
                "onButtonFiveTap"
            )
        )
    )
}
