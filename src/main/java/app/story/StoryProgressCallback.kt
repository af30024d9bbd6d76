/*
 * Receives the index of the story whose progress bar has just filled.
 */
package app.story

/** Told when a story's progress bar has filled. */
interface StoryProgressCallback {
    fun onFinishProgress(progressIndex: Int)
}
