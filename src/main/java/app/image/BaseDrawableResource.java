package app.image;

import android.graphics.drawable.Drawable;

import async.CoroutineLauncher;

import resource.InitializableResource;
import resource.LoadedResource;

/**
 * Holds a {@link Drawable}; {@link #get()} hands out a new drawable from its
 * {@link Drawable.ConstantState} when it has one, else the held drawable itself.
 */
public abstract class BaseDrawableResource implements LoadedResource,
        InitializableResource {
    public final Drawable drawable;

    public BaseDrawableResource(Drawable drawable) {
        CoroutineLauncher.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        // A drawable from the constant state has its own bounds and alpha, so callers don't change
        // each other's copy. The shared drawable is returned only when no constant state exists.
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ?
                drawable : constantState.newDrawable();
    }
}
