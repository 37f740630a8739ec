package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ButtonFiveTapActionGetter
import com.pelleza.internal.ButtonFiveTapActionSetter
import com.pelleza.internal.ButtonFourTapActionGetter
import com.pelleza.internal.ButtonFourTapActionSetter
import com.pelleza.internal.ButtonOneTapActionGetter
import com.pelleza.internal.ButtonOneTapActionSetter
import com.pelleza.internal.ButtonThreeTapActionGetter
import com.pelleza.internal.ButtonThreeTapActionSetter
import com.pelleza.internal.ButtonTwoTapActionGetter
import com.pelleza.internal.ButtonTwoTapActionSetter
import com.pelleza.internal.ExitActionGetter
import com.pelleza.internal.ExitActionSetter
import unnamed.te4
import unnamed.ze4

/**
 * Describes ButtonListPane.Actions with six entries: one per button tap plus exit. They are
 * numbered 1 to 6 with no gaps, so button_one_tap is 1 and exit is 6.
 */
object ButtonListPaneActionsDescriptor : () -> ze4<ButtonListPane.Actions, ButtonListPane.Actions.Companion> {
    /**
     * Each entry pairs a getter bound to the Actions companion, the snake_case name, its number,
     * the nested action's companion, a setter object, a flag and the camelCase name. Keep the two
     * names matched, for example button_one_tap and buttonOneTap. The flag is true for all six
     * entries here. Every Events and Rendering entry passes false instead.
     */
    override fun invoke() = ze4<ButtonListPane.Actions, ButtonListPane.Actions.Companion>(
        ButtonListPane.Actions::class,
        ButtonListPane.Actions.Companion,
        arrayListOf(
            te4(
                ButtonOneTapActionGetter(ButtonListPane.Actions),
                "button_one_tap",
                1,
                te4.a.c(ButtonListPane.Actions.ButtonOneTapAction.Companion),
                ButtonOneTapActionSetter,
                true,
                "buttonOneTap"
            ),
            te4(
                ButtonTwoTapActionGetter(ButtonListPane.Actions),
                "button_two_tap",
                2,
                te4.a.c(ButtonListPane.Actions.ButtonTwoTapAction.Companion),
                ButtonTwoTapActionSetter,
                true,
                "buttonTwoTap"
            ),
            te4(
                ButtonThreeTapActionGetter(ButtonListPane.Actions),
                "button_three_tap",
                3,
                te4.a.c(ButtonListPane.Actions.ButtonThreeTapAction.Companion),
                ButtonThreeTapActionSetter,
                true,
                "buttonThreeTap"
            ),
            te4(
                ButtonFourTapActionGetter(ButtonListPane.Actions),
                "button_four_tap",
                4,
                te4.a.c(ButtonListPane.Actions.ButtonFourTapAction.Companion),
                ButtonFourTapActionSetter,
                true,
                "buttonFourTap"
            ),
            te4(
                ButtonFiveTapActionGetter(ButtonListPane.Actions),
                "button_five_tap",
                5,
                te4.a.c(ButtonListPane.Actions.ButtonFiveTapAction.Companion),
                ButtonFiveTapActionSetter,
                true,
                "buttonFiveTap"
            ),
            te4(
                ExitActionGetter(ButtonListPane.Actions),
                "exit",
                6,
                te4.a.c(ButtonListPane.Actions.ExitAction.Companion),
                ExitActionSetter,
                true,
                "exit"
            )
        )
    )
}
