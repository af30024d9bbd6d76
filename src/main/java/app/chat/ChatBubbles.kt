package app.chat

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Gives a chat bubble the background drawableId, then the padding left, top and, as its bottom,
 * right; the right padding stays what it was (it is read before the background can change it).
 * The same job as ChatViewUtils.setBackgroundAndPadding, under the names the row delegates use.
 */
fun setBackgroundAndPadding(viewContainer: ConstraintLayout, drawableId: Int, left: Int, top: Int, right: Int) {
    val paddingRight = viewContainer.paddingRight
    viewContainer.setBackgroundResource(drawableId)
    viewContainer.setPadding(left, top, paddingRight, right)
}
