package app.photoedit;

/**
 * Only wraps the caption fragment. The field is final and set once.
 */
public final class EditorHolder {
    public final PhotoCaptionFragment editor;

    public EditorHolder(PhotoCaptionFragment editor) {
        this.editor = editor;
    }
}
