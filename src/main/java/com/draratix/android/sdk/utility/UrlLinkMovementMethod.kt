/*
 * Sends taps on URL spans in a TextView to a UrlHandler instead of the default link handling. A
 * down event selects the touched span as a highlight. An up event on a URLSpan passes its URL to
 * the handler. Touches away from any span clear the selection and fall back to LinkMovementMethod.
 */
package com.draratix.android.sdk.utility

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * permit URL click events for [UrlHandler.onLinkedClicked]
 */
internal class UrlLinkMovementMethod(private val urlHandler: UrlHandler): LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView,
                              buffer: Spannable, event: MotionEvent): Boolean {
        val action: Int = event.action

        if (action == MotionEvent.ACTION_UP ||
            action == MotionEvent.ACTION_DOWN) {
            var x: Int = event.x.toInt()
            var y: Int = event.y.toInt()
            // Maps the touch from view to layout coordinates by removing padding and adding
            // scroll; y=120 with 20 padding and 50 scrolled gives 150.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout: Layout = widget.layout
            val line: Int = layout.getLineForVertical(y)
            val off: Int = layout.getOffsetForHorizontal(line, x.toFloat())
            // Start and end are both the touched offset, so only spans covering that character
            // match; the first one is used.
            val links: Array<ClickableSpan> = buffer.getSpans(off, off, ClickableSpan::class.java
            )
            if (links.isNotEmpty()) {
                when (action) {
                    // An up event on a ClickableSpan that is not a URLSpan is still consumed, but
                    // nothing handles it.
                    MotionEvent.ACTION_UP -> {
                        links[0].let { span ->
                            if (span is URLSpan) {
                                urlHandler.onLinkedClicked(span.url)
                            }
                        }
                    }
                    MotionEvent.ACTION_DOWN -> Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]))
                }
                return true
            } else {
                Selection.removeSelection(buffer)
            }
        }
        // Move and other actions, plus touches outside spans, go to the superclass.
        return super.onTouchEvent(widget, buffer, event)
    }
}
