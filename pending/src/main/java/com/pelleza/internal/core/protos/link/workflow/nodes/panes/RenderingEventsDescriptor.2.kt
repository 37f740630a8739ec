package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.RenderingEventsOnAppearGetter
import com.pelleza.internal.RenderingEventsOnAppearProperty
import com.pelleza.internal.RenderingEventsOnSecondaryButtonTapGetter
import com.pelleza.internal.RenderingEventsOnSecondaryButtonTapProperty
import com.pelleza.internal.RenderingEventsOnSubmitTapGetter
import com.pelleza.internal.RenderingEventsOnSubmitTapProperty

import java.util.ArrayList

import unnamed.et1
import unnamed.te4
import unnamed.ur1
import unnamed.vt1
import unnamed.ze4

// Message descriptor listing the SDK events fired by the pane.
object RenderingEventsDescriptor :
    et1<ze4<UserInputPane.Rendering.Events>>(0),
    ur1<ze4<UserInputPane.Rendering.Events>> {

  override fun invoke(): ze4<UserInputPane.Rendering.Events> {
    // Capacity 3 matches the three entries, which are numbered 1 to 3 in list order.
    val fields = ArrayList<te4<UserInputPane.Rendering.Events, *>>(3)

    // Only on_appear wraps the SDKEvent companion in te4.a.e. The on_submit_tap and
    // on_secondary_button_tap entries pass te4.a.c directly. Keep this difference when editing any
    // of the three.
    fields += te4(
        RenderingEventsOnAppearProperty(
            UserInputPane.Rendering.Events
                .Companion
        ),
        "on_appear", 1, te4.a.e(te4.a.c(SDKEvent.Companion)),
        RenderingEventsOnAppearGetter.INSTANCE, false, "onAppear"
    )
    fields += te4(
        RenderingEventsOnSubmitTapProperty(
            UserInputPane.Rendering.Events
                .Companion
        ),
        "on_submit_tap", 2, te4.a.c(SDKEvent.Companion),
        RenderingEventsOnSubmitTapGetter.INSTANCE, false, "onSubmitTap"
    )
    fields += te4(
        RenderingEventsOnSecondaryButtonTapProperty(
            UserInputPane.Rendering.Events
                .Companion
        ),
        "on_secondary_button_tap", 3, te4.a.c(SDKEvent.Companion),
        RenderingEventsOnSecondaryButtonTapGetter.INSTANCE, false, "onSecondaryButtonTap"
    )

    return ze4(
        vt1.a(UserInputPane.Rendering.Events::class.java),
        UserInputPane.Rendering.Events.Companion,
        fields
    )
  }
}
