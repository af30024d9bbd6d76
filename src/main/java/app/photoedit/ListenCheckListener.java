package app.photoedit;

/** A caption editor screen (PhotoCaptionFragment). */
public interface ListenCheckListener {
}
