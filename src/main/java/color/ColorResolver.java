/*
 * Two static entry points, getColor and resolveColor, both return ContextCompat.getColor for the
 * given resource. The private constructor prevents instances.
 */
package color;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A colour resource as a colour (ContextCompat.getColor), under the name and the two method
 * names the swatch row (ColorPickerAdapter) and the media rows (SenderMediaAdapter) call.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Context context, int colorRes) {
        // An id that is not a colour resource makes ContextCompat throw
        // Resources.NotFoundException.
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
