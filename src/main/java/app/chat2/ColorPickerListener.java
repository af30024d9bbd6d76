package app.chat2;

/** Told which swatch of a ColorPickerAdapter was tapped (see app.photoedit.ColorSelectListener). */
public interface ColorPickerListener {
}
