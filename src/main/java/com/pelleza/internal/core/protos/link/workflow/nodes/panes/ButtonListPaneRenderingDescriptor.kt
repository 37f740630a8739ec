/*
 * Describes the Rendering message of ButtonListPane as ten message-typed fields: the institution,
 * a message and its detail, five button contents, a disclaimer and the nested Events message. Each
 * entry pairs a wire name and number with a property reference on Rendering, the companion of the
 * field's message type, and the camel-case name. The message, message_detail and disclaimer fields
 * share LocalizedString, and the five button fields share ButtonContent. The events field points
 * at Events.Companion, and that nested type is described field by field in its own descriptor
 * object.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

/**
 * Field numbers are 2, 6 and 7, then 8 through 14, with 1, 3, 4 and 5 absent. Each number must
 * therefore be read from its own entry, not worked out from its position; for example, button_one
 * is the fourth entry but number 8, and disclaimer is the ninth entry but number 13.
 */
object ButtonListPaneRenderingDescriptor : () -> MessageDescriptor<ButtonListPane.Rendering> {
    /**
     * Each invoke builds a fresh descriptor and field list. The sixth argument is false for every
     * Rendering field, unlike the Actions fields, which all pass true.
     */
    override fun invoke() = MessageDescriptor<ButtonListPane.Rendering>(
        ButtonListPane.Rendering::class,
        ButtonListPane.Rendering.Companion,
        arrayListOf(
            FieldDescriptor(
                ButtonListPane.Rendering.Companion::descriptor,
                "institution",
                2,
                FieldDescriptor.Type.Message(RenderedInstitution.Companion),
                ButtonListPane.Rendering::institution,
                false,
                "institution"
            ),
            FieldDescriptor(
                ButtonListPane.Rendering.Companion::descriptor,
                "message",
                6,
                FieldDescriptor.Type.Message(LocalizedString.Companion),
                ButtonListPane.Rendering::message,
                false,
                "message"
            ),
            FieldDescriptor(
                ButtonListPane.Rendering.Companion::descriptor,
                "message_detail",
                7,
                FieldDescriptor.Type.Message(LocalizedString.Companion),
                ButtonListPane.Rendering::messageDetail,
                false,
                "messageDetail"
            ),
            FieldDescriptor(
                ButtonListPane.Rendering.Companion::descriptor,
                "button_one",
                8,
                FieldDescriptor.Type.Message(ButtonContent.Companion),
                ButtonListPane.Rendering::buttonOne,
                false,
                "buttonOne"
            ),
            FieldDescriptor(
                ButtonListPane.Rendering.Companion::descriptor,
                "button_two",
                9,
                FieldDescriptor.Type.Message(ButtonContent.Companion),
                ButtonListPane.Rendering::buttonTwo,
                false,
                "buttonTwo"
            ),
            FieldDescriptor(
                ButtonListPane.Rendering.Companion::descriptor,
                "button_three",
                10,
                FieldDescriptor.Type.Message(ButtonContent.Companion),
                ButtonListPane.Rendering::buttonThree,
                false,
                "buttonThree"
            ),
            FieldDescriptor(
                ButtonListPane.Rendering.Companion::descriptor,
                "button_four",
                11,
                FieldDescriptor.Type.Message(ButtonContent.Companion),
                ButtonListPane.Rendering::buttonFour,
                false,
                "buttonFour"
            ),
            FieldDescriptor(
                ButtonListPane.Rendering.Companion::descriptor,
                "button_five",
                12,
                FieldDescriptor.Type.Message(ButtonContent.Companion),
                ButtonListPane.Rendering::buttonFive,
                false,
                "buttonFive"
            ),
            FieldDescriptor(
                ButtonListPane.Rendering.Companion::descriptor,
                "disclaimer",
                13,
                FieldDescriptor.Type.Message(LocalizedString.Companion),
                ButtonListPane.Rendering::disclaimer,
                false,
                "disclaimer"
            ),
            FieldDescriptor(
                ButtonListPane.Rendering.Companion::descriptor,
                "events",
                14,
                FieldDescriptor.Type.Message(ButtonListPane.Rendering.Events.Companion),
                ButtonListPane.Rendering::events,
                false,
                "events"
            )
        )
    )
}
