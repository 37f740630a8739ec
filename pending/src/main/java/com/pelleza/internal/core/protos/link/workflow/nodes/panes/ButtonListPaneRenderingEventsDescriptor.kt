package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.OnAppearGetter
import com.pelleza.internal.OnAppearSetter
import com.pelleza.internal.OnButtonFiveTapGetter
import com.pelleza.internal.OnButtonFiveTapSetter
import com.pelleza.internal.OnButtonFourTapGetter
import com.pelleza.internal.OnButtonFourTapSetter
import com.pelleza.internal.OnButtonOneTapGetter
import com.pelleza.internal.OnButtonOneTapSetter
import com.pelleza.internal.OnButtonThreeTapGetter
import com.pelleza.internal.OnButtonThreeTapSetter
import com.pelleza.internal.OnButtonTwoTapGetter
import com.pelleza.internal.OnButtonTwoTapSetter
import unnamed.te4
import unnamed.ze4

/**
 * Describes Rendering.Events: on_appear plus one tap event per button, each typed by the SDKEvent
 * companion.
 */
object ButtonListPaneRenderingEventsDescriptor : () -> ze4<ButtonListPane.Rendering.Events, ButtonListPane.Rendering.Events.Companion> {
    /**
     * Numbers run 1, 2, 3, 5, 6, 7, and 4 is never used. So on_button_three_tap is 5, not 4, and a
     * number can't be inferred from list position. Only on_appear wraps te4.a.c in te4.a.e. The
     * five tap events pass te4.a.c directly, so keep that difference when editing on_appear.
     */
    override fun invoke() = ze4<ButtonListPane.Rendering.Events, ButtonListPane.Rendering.Events.Companion>(
        ButtonListPane.Rendering.Events::class,
        ButtonListPane.Rendering.Events.Companion,
        arrayListOf(
            te4(
                OnAppearGetter(ButtonListPane.Rendering.Events),
                "on_appear",
                1,
                te4.a.e(te4.a.c(SDKEvent.Companion)),
                OnAppearSetter,
                false,
                "onAppear"
            ),
            te4(
                OnButtonOneTapGetter(ButtonListPane.Rendering.Events),
                "on_button_one_tap",
                2,
                te4.a.c(SDKEvent.Companion),
                OnButtonOneTapSetter,
                false,
                "onButtonOneTap"
            ),
            te4(
                OnButtonTwoTapGetter(ButtonListPane.Rendering.Events),
                "on_button_two_tap",
                3,
                te4.a.c(SDKEvent.Companion),
                OnButtonTwoTapSetter,
                false,
                "onButtonTwoTap"
            ),
            te4(
                OnButtonThreeTapGetter(ButtonListPane.Rendering.Events),
                "on_button_three_tap",
                5,
                te4.a.c(SDKEvent.Companion),
                OnButtonThreeTapSetter,
                false,
                "onButtonThreeTap"
            ),
            te4(
                OnButtonFourTapGetter(ButtonListPane.Rendering.Events),
                "on_button_four_tap",
                6,
                te4.a.c(SDKEvent.Companion),
                OnButtonFourTapSetter,
                false,
                "onButtonFourTap"
            ),
            te4(
                OnButtonFiveTapGetter(ButtonListPane.Rendering.Events),
                "on_button_five_tap",
                7,
                te4.a.c(SDKEvent.Companion),
                OnButtonFiveTapSetter,
                false,
                "onButtonFiveTap"
            )
        )
    )
}
