/*
 * A vertical LinearLayout that inflates a title and subtitle layout into itself, then fills both
 * from XML attributes and gives them one shared alignment. The first init block must run before
 * the TextView fields, because findViewById finds these views only after inflation. Callers can
 * change the text or alignment later through the setters.
 */
package com.pelleza.internal.core.plaidstyleutils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelleza.link.R

class PlaidTextHeaderItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.plaid_text_header_item, this)
    }

    private val title: TextView = findViewById(R.id.plaid_title)
    private val subtitle: TextView = findViewById(R.id.plaid_subtitle)

    init {
        // Without attributes, as when the view is built in code, nothing is set here and both
        // texts stay untouched.
        attrs?.let {
            with(
                context.obtainStyledAttributes(
                    it, R.styleable.PlaidTextHeaderItem, 0, 0
                )
            ) {
                setTitle(getText(R.styleable.PlaidTextHeaderItem_plaid_title))
                setSubtitle(getText(R.styleable.PlaidTextHeaderItem_plaid_subtitle))
                setAlignment(
                    TextAlignment.fromValue(
                        getInt(
                            R.styleable.PlaidTextHeaderItem_plaid_header_gravity,
                            0
                        )
                    )
                )
                // The TypedArray is recycled only after all three reads. Reading from it after
                // this call is not allowed.
                recycle()
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        this.title.text = title
    }

    fun setSubtitle(subtitle: CharSequence?) {
        this.subtitle.text = subtitle
    }

    /**
     * A null type leaves both alignments unchanged. Otherwise the title and subtitle always get
     * the same alignment.
     */
    fun setAlignment(type: TextAlignment?) {
        type?.let {
            title.textAlignment = it.textAlignment
            subtitle.textAlignment = it.textAlignment
        }
    }

    enum class TextAlignment(val textAlignment: Int) {
        START(View.TEXT_ALIGNMENT_TEXT_START),
        CENTER(View.TEXT_ALIGNMENT_CENTER);

        companion object TextAlignmentFactory {
            /**
             * Maps the XML integer: 0 gives START and 1 gives CENTER. Any other value, for example
             * 5, falls back to START.
             */
            fun fromValue(value: Int): TextAlignment {
                return when (value) {
                    0 -> START
                    1 -> CENTER
                    else -> START
                }
            }
        }
    }
}
