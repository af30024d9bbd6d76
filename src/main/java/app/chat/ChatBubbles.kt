/*
 * Two helpers the chat rows call while binding: one styles a bubble, the other undoes a recycled
 * row's grouped spacing.
 */
package app.chat

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Gives a chat bubble the background drawableId, then the padding left, top and, as its bottom,
 * right; the right padding stays what it was (it is read before the background can change it).
 * The same job as ChatViewUtils.setBackgroundAndPadding, under the names the row delegates use.
 */
fun setBackgroundAndPadding(viewContainer: ConstraintLayout, drawableId: Int, left: Int, top: Int, right: Int) {
    val paddingRight = viewContainer.paddingRight
    viewContainer.setBackgroundResource(drawableId)
    // setPadding takes left, top, right, bottom, so left 8, top 4, right 12 gives padding 8, 4,
    // the old right, 12.
    viewContainer.setPadding(left, top, paddingRight, right)
}

/**
 * Gives a row's main layout back the 6dp top margin its layout sets, which a recycled row that
 * was grouped before had shrunk to a few pixels.
 */
fun resetTopMargin(mainLayout: View) {
    val params = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
    // Converts dp to pixels: at density 2.75, 6 × 2.75 = 16.5, which toInt truncates to 16.
    params.topMargin = (6 * mainLayout.resources.displayMetrics.density).toInt()
    // Assigning layoutParams back requests a new layout, so the margin change shows.
    mainLayout.layoutParams = params
}
