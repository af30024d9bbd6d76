/*
 * Callback with one method that hands back the font name, colour and text together.
 */
package app.photoedit;

/**
 * Receives the add-text dialog's result (AddTextDialogFragment): the chosen font's name
 * ("baryndan", "norine", "oswald", "mano" or "robot"), the colour and the text.
 */
public interface TextEditListener {
    void updateText(String font, int color, String text);
}
