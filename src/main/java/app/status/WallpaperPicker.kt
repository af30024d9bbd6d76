/*
 * Turns on a VideoRequestBuilder for the fragment's activity and launches the fragment's
 * pickerLauncher with the intent that the builder's start callback supplies.
 */
package app.status

import app.media.VideoRequestBuilder

/** Opens the image picker; the picked image comes back to onPickerResult. */
fun WallpaperFragment.pickFromStorage() {
    val y = this
    val activity = y.requireActivity()
    val builder = VideoRequestBuilder(activity)
    builder.enabled = true
    builder.start { intent -> y.pickerLauncher.launch(intent) }
}
