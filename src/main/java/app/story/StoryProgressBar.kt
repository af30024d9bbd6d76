/*
 * Configures itself in init. max 100 matches the animator's end value, and the progress drawable
 * comes from drawableRes. A width of zero with weight 1 gives every bar an equal share of its
 * LinearLayout row.
 */
package app.story

import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * The progress bar of one story in a StoryView: [animator] fills it from 0 to 100 while the story
 * shows, in [duration] seconds, and [callback] hears when it is full.
 */
class StoryProgressBar(
    context: Context,
    val index: Int,
    val duration: Int,
    val callback: StoryProgressCallback,
    drawableRes: Int
) : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {

    /** True once the story has been shown, so a resume restarts nothing that never ran. */
    var started = false

    val animator: ObjectAnimator = ObjectAnimator.ofInt(this, "progress", 0, 100)

    init {
        max = 100
        progressDrawable = context.getDrawable(drawableRes)
        animator.interpolator = LinearInterpolator()
        // Density converts dp to pixels with truncation: at density 2.75 the 2 dp margin becomes 5
        // px (5.5) and the 3 dp height becomes 8 px (8.25).
        val margin = (2 * resources.displayMetrics.density).toInt()
        layoutParams = LinearLayout.LayoutParams(0, (3 * resources.displayMetrics.density).toInt(), 1f).apply {
            setMargins(margin, 0, margin, 0)
        }
    }
}
