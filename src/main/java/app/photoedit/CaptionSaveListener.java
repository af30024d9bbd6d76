package app.photoedit;

/** What EmojiDialog reports a picked emoji to: the caption editor (PhotoCaptionFragment). */
public interface CaptionSaveListener {
}
