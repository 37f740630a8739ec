/*
 * Provides a root FrameLayout for Link screens, which looks up its progress bar once its children
 * have been inflated.
 */
package com.pelleza.internal.link.root

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.pelleza.link.R

/**
 * Top level view for Link SDK
 */
internal class LinkRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only in onFinishInflate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar

    override fun onFinishInflate() {
        super.onFinishInflate()
        progressBar = findViewById(R.id.root_progress_bar)
    }
}
