/*
 * Supplies a fixed, ordered list of colour resource ids. defaultColors builds it afresh on every
 * call, so a caller may change its copy without affecting others.
 */
package app.media;

import com.galnorio.WhatsUp.R;

import java.util.ArrayList;

/** The palette of status backgrounds and chat wallpapers, moved here from ImageHelper. */
public final class ColorPalette {
    private ColorPalette() {
    }

    /**
     * Returns a new list on each call, with 27 color resource ids in a fixed order that ends with
     * default_bg_color. Callers indexing into it depend on this order.
     */
    public static ArrayList defaultColors() {
        // Entries are resource ids, not colour values, and must be resolved through a Context.
        // default_bg_color sits at index 26, the last position.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Indices run 0 for one to 13 for fourteen, then 14 for sixteen, so an entry's position is
        // not the number in its name.
        colors.add(R.color.one);
        colors.add(R.color.two);
        colors.add(R.color.three);
        colors.add(R.color.four);
        colors.add(R.color.five);
        colors.add(R.color.six);
        colors.add(R.color.seven);
        colors.add(R.color.eight);
        colors.add(R.color.nine);
        colors.add(R.color.ten);
        colors.add(R.color.eleven);
        colors.add(R.color.twelve);
        colors.add(R.color.thirteen);
        colors.add(R.color.fourteen);
        colors.add(R.color.sixteen);
        colors.add(R.color.seventeen);
        colors.add(R.color.eighteen);
        colors.add(R.color.nineteen);
        colors.add(R.color.twenty);
        colors.add(R.color.twenty_one);
        colors.add(R.color.twenty_two);
        colors.add(R.color.twenty_three);
        colors.add(R.color.twenty_four);
        colors.add(R.color.twenty_five);
        colors.add(R.color.twenty_six);
        colors.add(R.color.twenty_seven);
        colors.add(R.color.default_bg_color);
        return colors;
    }
}
