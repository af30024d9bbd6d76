package app.photoedit;

/**
 * Pairs the caption fragment with one text value. Both fields are final.
 */
public final class TextHolder {
    public final PhotoCaptionFragment editor;
    public final String text;

    public TextHolder(PhotoCaptionFragment editor, String text) {
        this.editor = editor;
        this.text = text;
    }
}
