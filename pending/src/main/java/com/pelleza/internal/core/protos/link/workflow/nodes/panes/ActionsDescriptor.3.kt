package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ActionsButtonDisclaimerTapGetter
import com.pelleza.internal.ActionsButtonDisclaimerTapProperty
import com.pelleza.internal.ActionsExitGetter
import com.pelleza.internal.ActionsExitProperty
import com.pelleza.internal.ActionsSecondaryButtonTapGetter
import com.pelleza.internal.ActionsSecondaryButtonTapProperty
import com.pelleza.internal.ActionsSubmitGetter
import com.pelleza.internal.ActionsSubmitProperty

import java.util.ArrayList

import unnamed.et1
import unnamed.te4
import unnamed.ur1
import unnamed.vt1
import unnamed.ze4

// Message descriptor of the pane actions; each field is a oneof member.
object ActionsDescriptor :
    et1<ze4<UserInputPane.Actions>>(0),
    ur1<ze4<UserInputPane.Actions>> {

  override fun invoke(): ze4<UserInputPane.Actions> {
    // Capacity 4 matches the four entries, which are numbered 1 to 4 in list order.
    val fields = ArrayList<te4<UserInputPane.Actions, *>>(4)

    // These four entries are the only ones in these files that pass true as the sixth argument.
    // Every other descriptor passes false. The type comment ties this to oneof membership, so a
    // new action added here should also pass true.
    fields += te4(
        ActionsSubmitProperty(UserInputPane.Actions.Companion),
        "submit", 1, te4.a.c(UserInputPane.Actions.SubmitAction.Companion),
        ActionsSubmitGetter.INSTANCE, true, "submit"
    )
    fields += te4(
        ActionsExitProperty(UserInputPane.Actions.Companion),
        "exit", 2, te4.a.c(UserInputPane.Actions.ExitAction.Companion),
        ActionsExitGetter.INSTANCE, true, "exit"
    )
    fields += te4(
        ActionsButtonDisclaimerTapProperty(
            UserInputPane.Actions
                .Companion
        ),
        "button_disclaimer_tap", 3,
        te4.a.c(UserInputPane.Actions.ButtonDisclaimerTapAction.Companion),
        ActionsButtonDisclaimerTapGetter.INSTANCE, true, "buttonDisclaimerTap"
    )
    fields += te4(
        ActionsSecondaryButtonTapProperty(
            UserInputPane.Actions
                .Companion
        ),
        "secondary_button_tap", 4,
        te4.a.c(UserInputPane.Actions.SecondaryButtonTapAction.Companion),
        ActionsSecondaryButtonTapGetter.INSTANCE, true, "secondaryButtonTap"
    )

    return ze4(
        vt1.a(UserInputPane.Actions::class.java),
        UserInputPane.Actions.Companion,
        fields
    )
  }
}
