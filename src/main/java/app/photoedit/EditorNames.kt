package app.photoedit

// The caption editor's listeners under the names PhotoCaptionFragment builds them by.

/** The caption screen's buttons (draw, emoji, send, save as sent or received, view once). */
typealias CaptionClickListener = PhotoEditorClickListener

/** The add-text button with its five fonts. */
typealias TextToolClickListener = CaptureClickListener

/** The photo editor's events. */
typealias EditorEventListener = EditorHolder

/** How saving the edited photo went. */
typealias PhotoSaveListener = TextHolder
