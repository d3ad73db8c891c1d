package com.youzan.mobile.zanim.protocol

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.youzan.mobile.zanim.intent.ExtensionsKt

/**
 * Opens the tapped URL span with an ACTION_VIEW intent, if an activity can handle it.
 */
class URLMovementMethod private constructor() : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable,
                              event: MotionEvent): Boolean {

        val action = event.action

        if (action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Touch coordinates are relative to the view, so padding is removed and scroll added
            // to reach layout coordinates before finding the character offset.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val link = buffer.getSpans(off, off, URLSpan::class.java)

            if (link.isNotEmpty()) {
                // Only URLSpans are matched here; other clickable spans are left to the
                // superclass. Only the first span at the offset is used.
                val item = link[0].url
                val ctx = widget.context
                ExtensionsKt.checkActivityAvailable(Intent(Intent.ACTION_VIEW, Uri.parse(item)), ctx)
                        ?.apply { ctx.startActivity(this) }

                // The tap is consumed even when no activity can open the URL.
                return true
            }
        }

        return super.onTouchEvent(widget, buffer, event)

    }

    companion object {
        /**
         * One shared instance serves every TextView.
         */
        private val movement = URLMovementMethod()

        @JvmStatic
        fun getInstance(): URLMovementMethod = movement
    }

}
