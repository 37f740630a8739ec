/*
 * A vertical LinearLayout that inflates a title and a subtitle, hides each one when its text is
 * null or empty, and styles the title by one of three alignment types. As in the header item,
 * inflation in the first init block must come before the findViewById field initializers. XML
 * attributes go through the same public setters a caller uses, so setting them in XML or in code
 * gives the same result.
 */
package com.pelleza.internal.core.plaidstyleutils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.pelleza.link.R

class PlaidTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    enum class TitleAlignment {
        START_ALIGNED, CENTER_SINGLE_LINE, CENTER_MULTI_LINE;

        companion object TitleAlignmentFactory {
            /**
             * 0, 1 and 2 map to the three types in declaration order. Anything else, such as -1,
             * gives START_ALIGNED, which is also the attribute default.
             */
            fun fromValue(value: Int): TitleAlignment {
                return when (value) {
                    0 -> START_ALIGNED
                    1 -> CENTER_SINGLE_LINE
                    2 -> CENTER_MULTI_LINE
                    else -> START_ALIGNED
                }
            }
        }
    }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.plaid_title, this)
    }

    private val title: TextView = findViewById(R.id.plaid_title)
    private val subtitle: TextView = findViewById(R.id.plaid_subtitle)

    init {
        attrs?.let {
            with(
                context.obtainStyledAttributes(
                    it, R.styleable.PlaidTitle, 0, 0
                )
            ) {
                // A missing title attribute skips setTitle, so the title keeps its inflated
                // visibility. A missing subtitle still goes through setSubtitle and is hidden.
                getText(R.styleable.PlaidTitle_plaid_title)?.let { titleText ->
                    setTitle(titleText)
                }
                setSubtitle(getText(R.styleable.PlaidTitle_plaid_subtitle))
                setType(TitleAlignment.fromValue(getInt(R.styleable.PlaidTitle_plaid_alignment, 0)))
                recycle()
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        // For an empty string the title is hidden but the empty text is still stored.
        val showTitle = !title.isNullOrEmpty()
        this.title.visibility = if (showTitle) VISIBLE else GONE
        this.title.text = title
    }

    fun setSubtitle(subtitle: CharSequence?) {
        val showSubtitle = !subtitle.isNullOrEmpty()
        this.subtitle.visibility = if (showSubtitle) VISIBLE else GONE
        this.subtitle.text = subtitle
    }

    /**
     * Unlike setTitle, a null text hides this whole layout, subtitle included. A non-null text,
     * even an empty one, only replaces the title text and leaves visibility as it was.
     */
    fun setTextOrHideView(text: String?) {
        text?.let { title.text = it } ?: kotlin.run { visibility = GONE }
    }

    /**
     * Each case sets the appearance, gravity and line limit together, so switching types fully
     * overwrites the previous title styling. The subtitle is never changed here.
     */
    fun setType(type: TitleAlignment) {
        when (type) {
            TitleAlignment.START_ALIGNED -> {
                title.setTextAppearance(R.style.PlaidText_H3_ExtraBold)
                title.gravity = Gravity.START
                title.maxLines = 2
            }
            TitleAlignment.CENTER_SINGLE_LINE -> {
                title.setTextAppearance(R.style.PlaidText_H3_ExtraBold)
                title.gravity = Gravity.CENTER_HORIZONTAL
                title.maxLines = 1
            }
            TitleAlignment.CENTER_MULTI_LINE -> {
                title.setTextAppearance(R.style.PlaidText_H3_Regular)
                title.gravity = Gravity.CENTER_HORIZONTAL
                title.maxLines = 2
            }
        }
    }
}
