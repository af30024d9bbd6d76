package app.story

import android.view.View

/** One story of a StoryView: the view it shows and how long, in seconds. */
class StoryItem(val view: View, val duration: Int)
