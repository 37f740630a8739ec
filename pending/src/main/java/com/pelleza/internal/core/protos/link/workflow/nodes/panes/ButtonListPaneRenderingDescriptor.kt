package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ButtonFiveRenderingGetter
import com.pelleza.internal.ButtonFiveRenderingSetter
import com.pelleza.internal.ButtonFourRenderingGetter
import com.pelleza.internal.ButtonFourRenderingSetter
import com.pelleza.internal.ButtonOneRenderingGetter
import com.pelleza.internal.ButtonOneRenderingSetter
import com.pelleza.internal.ButtonThreeRenderingGetter
import com.pelleza.internal.ButtonThreeRenderingSetter
import com.pelleza.internal.ButtonTwoRenderingGetter
import com.pelleza.internal.ButtonTwoRenderingSetter
import com.pelleza.internal.DisclaimerGetter
import com.pelleza.internal.DisclaimerSetter
import com.pelleza.internal.EventsGetter
import com.pelleza.internal.EventsSetter
import com.pelleza.internal.InstitutionGetter
import com.pelleza.internal.InstitutionSetter
import com.pelleza.internal.MessageDetailGetter
import com.pelleza.internal.MessageDetailSetter
import com.pelleza.internal.MessageGetter
import com.pelleza.internal.MessageSetter
import unnamed.te4
import unnamed.ze4

/**
 * Describes ButtonListPane.Rendering with ten entries. They are institution, message,
 * message_detail, five button contents, disclaimer, and the nested Events descriptor's companion.
 */
object ButtonListPaneRenderingDescriptor : () -> ze4<ButtonListPane.Rendering, ButtonListPane.Rendering.Companion> {
    /**
     * Numbers start at 2 and skip 3 through 5. Institution is 2, message 6, message_detail 7,
     * button_one to button_five 8 to 12, disclaimer 13 and events 14. So a button's number is its
     * position plus 7; for example, button_three is 10. That differs from Actions, where
     * button_three_tap is 3, and from Events, where on_button_three_tap is 5. Message,
     * message_detail and disclaimer share the LocalizedString companion, and all five buttons
     * share ButtonContent. Only the number and the names tell these apart, so edit all three
     * together. Every entry passes false for the flag.
     */
    override fun invoke() = ze4<ButtonListPane.Rendering, ButtonListPane.Rendering.Companion>(
        ButtonListPane.Rendering::class,
        ButtonListPane.Rendering.Companion,
        arrayListOf(
            te4(
                InstitutionGetter(ButtonListPane.Rendering),
                "institution",
                2,
                te4.a.c(RenderedInstitution.Companion),
                InstitutionSetter,
                false,
                "institution"
            ),
            te4(
                MessageGetter(ButtonListPane.Rendering),
                "message",
                6,
                te4.a.c(LocalizedString.Companion),
                MessageSetter,
                false,
                "message"
            ),
            te4(
                MessageDetailGetter(ButtonListPane.Rendering),
                "message_detail",
                7,
                te4.a.c(LocalizedString.Companion),
                MessageDetailSetter,
                false,
                "messageDetail"
            ),
            te4(
                ButtonOneRenderingGetter(ButtonListPane.Rendering),
                "button_one",
                8,
                te4.a.c(ButtonContent.Companion),
                ButtonOneRenderingSetter,
                false,
                "buttonOne"
            ),
            te4(
                ButtonTwoRenderingGetter(ButtonListPane.Rendering),
                "button_two",
                9,
                te4.a.c(ButtonContent.Companion),
                ButtonTwoRenderingSetter,
                false,
                "buttonTwo"
            ),
            te4(
                ButtonThreeRenderingGetter(ButtonListPane.Rendering),
                "button_three",
                10,
                te4.a.c(ButtonContent.Companion),
                ButtonThreeRenderingSetter,
                false,
                "buttonThree"
            ),
            te4(
                ButtonFourRenderingGetter(ButtonListPane.Rendering),
                "button_four",
                11,
                te4.a.c(ButtonContent.Companion),
                ButtonFourRenderingSetter,
                false,
                "buttonFour"
            ),
            te4(
                ButtonFiveRenderingGetter(ButtonListPane.Rendering),
                "button_five",
                12,
                te4.a.c(ButtonContent.Companion),
                ButtonFiveRenderingSetter,
                false,
                "buttonFive"
            ),
            te4(
                DisclaimerGetter(ButtonListPane.Rendering),
                "disclaimer",
                13,
                te4.a.c(LocalizedString.Companion),
                DisclaimerSetter,
                false,
                "disclaimer"
            ),
            te4(
                EventsGetter(ButtonListPane.Rendering),
                "events",
                14,
                te4.a.c(ButtonListPane.Rendering.Events.Companion),
                EventsSetter,
                false,
                "events"
            )
        )
    )
}
