/*
 * Describes the Actions message of ButtonListPane as six message-typed fields: one per tap of
 * buttons one to five, plus exit. Each FieldDescriptor pairs a wire name and field number with the
 * Actions property that holds the value. It names the nested action type through that type's
 * companion and ends with the camel-case name. Each nested action type has its own descriptor
 * object, which returns an empty field list, and its own factory object for a default instance.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

/**
 * Field numbers here run 1 to 6 in list order, so button_five_tap is both the fifth entry and
 * number 5, and exit is 6.
 */
object ButtonListPaneActionsDescriptor : () -> MessageDescriptor<ButtonListPane.Actions> {
    /**
     * Every invoke builds a new MessageDescriptor and a new field list, so callers never share one
     * list instance. The sixth argument is true for all six action fields but false for every
     * Rendering and Events field, so a new action should pass true to match.
     */
    override fun invoke() = MessageDescriptor<ButtonListPane.Actions>(
        ButtonListPane.Actions::class,
        ButtonListPane.Actions.Companion,
        arrayListOf(
            FieldDescriptor(
                ButtonListPane.Actions.Companion::descriptor,
                "button_one_tap",
                1,
                FieldDescriptor.Type.Message(ButtonListPane.Actions.ButtonOneTapAction.Companion),
                ButtonListPane.Actions::buttonOneTap,
                true,
                "buttonOneTap"
            ),
            FieldDescriptor(
                ButtonListPane.Actions.Companion::descriptor,
                "button_two_tap",
                2,
                FieldDescriptor.Type.Message(ButtonListPane.Actions.ButtonTwoTapAction.Companion),
                ButtonListPane.Actions::buttonTwoTap,
                true,
                "buttonTwoTap"
            ),
            FieldDescriptor(
                ButtonListPane.Actions.Companion::descriptor,
                "button_three_tap",
                3,
                FieldDescriptor.Type.Message(ButtonListPane.Actions.ButtonThreeTapAction.Companion),
                ButtonListPane.Actions::buttonThreeTap,
                true,
                "buttonThreeTap"
            ),
            FieldDescriptor(
                ButtonListPane.Actions.Companion::descriptor,
                "button_four_tap",
                4,
                FieldDescriptor.Type.Message(ButtonListPane.Actions.ButtonFourTapAction.Companion),
                ButtonListPane.Actions::buttonFourTap,
                true,
                "buttonFourTap"
            ),
            FieldDescriptor(
                ButtonListPane.Actions.Companion::descriptor,
                "button_five_tap",
                5,
                FieldDescriptor.Type.Message(ButtonListPane.Actions.ButtonFiveTapAction.Companion),
                ButtonListPane.Actions::buttonFiveTap,
                true,
                "buttonFiveTap"
            ),
            FieldDescriptor(
                ButtonListPane.Actions.Companion::descriptor,
                "exit",
                6,
                FieldDescriptor.Type.Message(ButtonListPane.Actions.ExitAction.Companion),
                ButtonListPane.Actions::exit,
                true,
                "exit"
            )
        )
    )
}
