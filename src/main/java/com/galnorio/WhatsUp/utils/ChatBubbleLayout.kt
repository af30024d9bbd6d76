/*
 * Sizes a chat bubble whose first child is the message text and second is the time. After the
 * normal FrameLayout pass, it measures the last text line and puts the time beside that line when
 * both fit in the available width. Otherwise it adds a row for the time below the text. The width
 * never exceeds the spec size.
 */
package com.galnorio.WhatsUp.utils

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.math.max

class ChatBubbleLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    // Puts the time view next to the last text line when it fits, otherwise below the text.
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Child order matters: a non-TextView at index 0 throws at this cast.
        val msgView = getChildAt(0) as TextView
        val timeView = getChildAt(1)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val lines = msgView.lineCount
        val originalWidth = msgView.measuredWidth
        val timeWidth = timeView.measuredWidth
        val timeHeight = timeView.measuredHeight
        val padding = paddingLeft + paddingRight
        val layout = msgView.layout
        // The last line's own drawn width is needed because measuredWidth reflects the widest
        // line.
        val lineStart = layout.getLineStart(lines - 1)
        val lineEnd = msgView.layout.getLineEnd(lines - 1)
        val lastLineWidth = Layout.getDesiredWidth(
            msgView.text.subSequence(lineStart, lineEnd),
            msgView.paint
        ).toInt()
        // Width for last line plus time in one row, e.g. 200 + 10 + 10 + 60 + 32 = 312.
        val maxWidth =
            lastLineWidth + msgView.paddingLeft + msgView.paddingRight + timeWidth + padding
        var newWidth = 0
        var newHeight = 0
        // Lifts the time to the middle of the last line, e.g. height 120 over 3 lines gives 20,
        // minus half of a 16 px time gives 12.
        val tVM = msgView.measuredHeight / lines / 2 - timeHeight / 2
        if (originalWidth + padding < width && maxWidth < width) {
            // Keeps wider earlier lines from being clipped.
            newWidth = max(maxWidth, msgView.measuredWidth + padding)
            newHeight = measuredHeight
            (timeView.layoutParams as LayoutParams).bottomMargin = tVM
        } else {
            newHeight += measuredHeight
            // With no room beside the last line, the time gets its own row below.
            if (maxWidth >= width) {
                newHeight += timeHeight
                newWidth = msgView.measuredWidth + padding
                (timeView.layoutParams as LayoutParams).bottomMargin = 0
            } else {
                newWidth = width
                (timeView.layoutParams as LayoutParams).bottomMargin = tVM
            }
        }
        // Clamps the result to the available width.
        if (newWidth > width) newWidth = width
        setMeasuredDimension(newWidth, newHeight)
    }
}
