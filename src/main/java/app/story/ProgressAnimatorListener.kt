/*
 * The constructor clears earlier listeners of this type from bar.animator before the caller adds
 * this one. The cancelled flag then separates a stopped run from one that ran to the end.
 */
package app.story

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Tells [bar]'s callback when its animation has run to the end; a cancelled run tells nothing. It
 * serves one run: StoryView adds a new one each time it starts the bar, and a new one takes the
 * place of the one before, so a bar started twice still tells once.
 */
class ProgressAnimatorListener(private val bar: StoryProgressBar) : AnimatorListenerAdapter() {
    private var cancelled = false

    init {
        // filterIsInstance builds a new list first, so removing from the animator does not change
        // the list being walked.
        bar.animator.listeners?.filterIsInstance<ProgressAnimatorListener>()?.forEach { bar.animator.removeListener(it) }
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        animation.removeListener(this)
        // Android calls onAnimationEnd after onAnimationCancel as well, so this flag is what keeps
        // a cancelled run silent.
        if (!cancelled) {
            bar.callback.onFinishProgress(bar.index)
        }
    }
}
