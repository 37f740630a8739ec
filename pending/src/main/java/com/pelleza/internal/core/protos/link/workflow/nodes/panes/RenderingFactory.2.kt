package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

/**
 * Each invoke builds a new Rendering, and no instance is cached or shared.
 */
internal object RenderingFactory : Function0<SearchAndSelectPane.Rendering> {
    override fun invoke(): SearchAndSelectPane.Rendering = SearchAndSelectPane.Rendering()
}
