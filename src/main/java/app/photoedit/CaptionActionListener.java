package app.photoedit;

/** What ShapesDialog reports to: the caption editor (PhotoCaptionFragment). */
public interface CaptionActionListener {
}
