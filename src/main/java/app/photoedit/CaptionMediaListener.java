package app.photoedit;

/** What PropertiesDialog reports to: the caption editor (PhotoCaptionFragment). */
public interface CaptionMediaListener {
}
