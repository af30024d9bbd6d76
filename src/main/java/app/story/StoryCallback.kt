package app.story

/** The screen that hosts a StoryView. */
interface StoryCallback {
    /** The StoryView the screen's touches step through, or null while there is none. */
    fun storyView(): StoryView?
}
