/*
 * Wraps a drawable for the image loader and switches each resource method on kind: 0 treats it as
 * a plain drawable, and other values treat it as an AnimatedDrawable with a GIF frame loader.
 * getSize reports a byte estimate, initialize prepares the first bitmap for drawing, and recycle
 * stops the animation and returns its bitmaps and arrays to their pools. For kind 1, initialize
 * must not run after recycle, because recycle nulls firstFrame.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.s_2;

import decoder.GifFrameDecoder;

import gif.AnimatedDrawable;
import gif.FrameLoader;
import gif.FrameTarget;

import load.DecoderSupport;

import pool.ArrayCache;
import pool.BitmapCache;

public final class DrawableResourceImpl extends BaseDrawableResource {

    // 0: a plain drawable; any other value: an animated drawable.
    public final int kind;

    public DrawableResourceImpl(Drawable drawable, int kind) {
        super(drawable);
        this.kind = kind;
    }

    @Override
    public final Class getResourceClass() {
        switch (kind) {
            case 0:
                // Reports the runtime class of the held drawable, for example BitmapDrawable.
                return drawable.getClass();
        }
        // Every nonzero kind reports AnimatedDrawable without checking the held drawable.
        return AnimatedDrawable.class;
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // Assumes 4 bytes per pixel: 100 by 50 gives 20000. A drawable with no intrinsic
                // size returns -1, so a width of -1 and a height of 50 gives -200, which is
                // clamped to 1.
                return Math.max(1, intrinsicWidth * intrinsicHeight * 4);
            default:
                // The casts assume an AnimatedDrawable whose decoder is a GifFrameDecoder; any
                // other type throws ClassCastException.
                FrameLoader state = ((AnimatedDrawable) drawable).state.frameLoader;
                GifFrameDecoder e = (GifFrameDecoder) state.decoder;
                // Adds the encoded bytes, the pixel bytes, the int scratch array at 4 bytes each
                // (100 ints count 400) and the loader's frameSize.
                return e.rawData.limit() + e.pixels.length + (4 * e.scratch.length) + state.frameSize;
        }
    }

    @Override
    public final void initialize() {
        Drawable drawable = this.drawable;
        switch (kind) {
            // Kind 1 trusts the cast and needs a non-null firstFrame.
            case 1:
                ((AnimatedDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                break;
            // Kind 0 and every kind other than 1 check the type first and return quietly for a
            // drawable that is neither bitmap nor animated.
            default:
                Bitmap bitmap;
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    if (!(drawable instanceof AnimatedDrawable)) {
                        return;
                    }
                    bitmap = ((AnimatedDrawable) drawable).state.frameLoader.firstFrame;
                }
                // Lets Android prepare the bitmap ahead of its first draw.
                bitmap.prepareToDraw();
                break;
        }
    }

    @Override
    public final void recycle() {
        Drawable drawable = this.drawable;
        switch (kind) {
            case 0:
                // A plain drawable has no pooled state to release here.
                break;
            default:
                AnimatedDrawable animated = (AnimatedDrawable) drawable;
                // Stops the animation and flags it recycled before its frame state is dismantled.
                animated.stop();
                animated.recycled = true;
                FrameLoader state = animated.state.frameLoader;
                state.callbacks.clear();
                Bitmap frame = state.firstFrame;
                s_2 manager = state.requestManager;
                if (frame != null) {
                    // The first frame goes back to the bitmap pool, and the field is nulled so it
                    // cannot be pooled twice or drawn again.
                    state.bitmapPool.put(frame);
                    state.firstFrame = null;
                }
                state.running = false;
                FrameTarget first = state.current;
                // Each of the three frame targets is passed to the request manager only when it is
                // non-null, then nulled.
                if (first != null) {
                    manager.j(first);
                    state.current = null;
                }
                FrameTarget next = state.next;
                if (next != null) {
                    manager.j(next);
                    state.next = null;
                }
                FrameTarget pending = state.pending;
                if (pending != null) {
                    manager.j(pending);
                    state.pending = null;
                }
                GifFrameDecoder e = (GifFrameDecoder) state.decoder;
                e.header = null;
                byte[] pixels = e.pixels;
                DecoderSupport pools = e.provider;
                // The pixel and scratch arrays go to the shared array pool, and each is skipped
                // when there is no pool.
                if (pixels != null) {
                    ArrayCache pixelCache = (ArrayCache) pools.arrayPool;
                    if (pixelCache != null) {
                        pixelCache.put(pixels);
                    }
                }

                int[] scratch = e.scratch;
                if (scratch != null) {
                    ArrayCache scratchCache = (ArrayCache) pools.arrayPool;
                    if (scratchCache != null) {
                        scratchCache.put(scratch);
                    }
                }

                Bitmap previous = e.previousImage;
                // The previous frame is a Bitmap, so it goes to the bitmap pool held in primary
                // rather than to the array pool.
                if (previous != null) {
                    ((BitmapCache) pools.primary).put(previous);
                }

                // Drops the remaining references to decoded data so they can be collected.
                e.previousImage = null;
                e.rawData = null;
                e.transparentFlag = null;

                byte[] block = e.block;
                if (block != null) {
                    ArrayCache blockCache = (ArrayCache) pools.arrayPool;
                    if (blockCache != null) {
                        blockCache.put(block);
                    }
                }

                // Set last, after all frames and buffers have been handed back.
                state.cleared = true;
                break;
        }
    }
}
