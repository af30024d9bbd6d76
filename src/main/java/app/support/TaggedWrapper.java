/*
 * Bundles many unrelated adapter roles behind one object: the constructor that is used sets `type`
 * and decides what `target` holds, and each method casts `target` to the kind it expects. The
 * roles include copying a stream into a file with a pooled buffer, reading big-endian values from
 * an InputStream and skipping bytes in it, completing or cancelling a task holder under its lock,
 * building typefaces from font files or resources through a temporary file, forwarding
 * configuration lookups to a wrapped config, and decoding base64 image data URLs. Calling a method
 * whose cast does not match what the constructor stored throws ClassCastException, so each method
 * must be paired with the matching constructor.
 */
package app.support;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.f1_2;
import androidx.appcompat.widget.g4_2;

import com.google.android.gms.internal.ads.km0;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.camera.capture.b2_2;
import app.camera.capture.o2_2;
import app.camera.capture.p2_2;

import z.d1_2;

public class TaggedWrapper implements g4_2, f1_2, x.y_2, d1_2, h0.l_2, r0.j_2, c0.d_2, m1.k_2, b5.a_2, m4.u_2, m4.a_2, g4.c_2, m4.e0_2, p4.k_2 {
    /**
     * Set once by each constructor, and its runtime class depends on the constructor and `type`;
     * no method checks the kind before casting it.
     */
    public final Object target;
    // Selects which of the merged behaviours this instance provides.
    public int type;

    /**
     * Stores the future in the holder kept in target and returns a label naming that holder; the
     * condition passed to ub.t_2.j requires the holder's y to still be null, so the future is
     * meant to be set only once.
     */
    @Override
    public final Object o(r0.i_2 future) {
        c0.e_2 holder = (c0.e_2) target;
        ub.t_2.j("The result can only set once!", holder.y
                == null);
        holder.y = future;
        return "FutureChain[" + holder + "]";
    }

    @Override
    public final boolean W(z.c_2 key) {
        return x().W(key);
    }

    /**
     * Copies the whole stream into the file through a 64 KiB buffer borrowed from the pool in
     * target, and returns true only if every write and the close succeed without IOException.
     */
    @Override
    public final boolean y(Object data, File file, g4.m_2 options) {
        InputStream is = (InputStream) data;
        j4.h_2 arrayPool = (j4.h_2) target;
        byte[] buffer = (byte[]) arrayPool.d(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed close count as a failure; the close in finally
            // is a second attempt whose errors are ignored.
            os.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so failures are logged only when debug logging is enabled for
            // this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool on both success and failure.
            arrayPool.h(buffer);
        }
        return success;
    }

    public TaggedWrapper() {
        this.type = 26;
        this.target = new k4.i_2(this);
    }

    /**
     * Pre-fills a queue with capacity new objects, so a capacity of 0 gives an empty queue.
     */
    public TaggedWrapper(int capacity) {
        this.type = 21;
        char[] b = a5.o_2.a;
        this.target = new ArrayDeque(capacity);
        for (int i = 0; i < capacity; i++) {
            ((Queue) this.target).offer(new com.bumptech.glide.k_2());
        }
    }

    public TaggedWrapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public TaggedWrapper(int type, int p) {
        this.type = type;
        // Types 5, 7, 14 and 19 each pick their own target, and any other type gets z.w0_2.b();
        // type 14 gives the map that createTypeface writes into.
        switch (type) {
            case 5:
                this.target = (u.d0_2) u.k_2.a(u.d0_2.class);
                return;
            case 7:
                this.type = 7;
                this.target = (u.m_2) u.k_2.a(u.m_2.class);
                return;
            case 14:
                this.target = new ConcurrentHashMap();
                return;
            case 19:
                this.target = new n3.e_2();
                return;
            default:
                this.target = z.w0_2.b();
        }

    }

    public TaggedWrapper(a2.d_2 p) {
        this.type = 6;
        this.target = (u.g_2) p.d(u.g_2.class);
    }

    public TaggedWrapper(Context context, k2.x_2 listener) {
        this.type = 15;
        this.target = new GestureDetector(context, listener, null);
    }

    public TaggedWrapper(Uri contentUri, ClipDescription description, Uri mImageLinkUri) {
        this.type = 17;
        // API 25 and above use p1.e_2; older versions use f.c_2 with the extra arguments 15 and 0.
        this.target = Build.VERSION.SDK_INT >= 25 ? new p1.e_2(contentUri, description, mImageLinkUri) : new f.c_2(contentUri
                , description, mImageLinkUri, 15, 0);
    }

    public TaggedWrapper(View view, int type) {
        this.type = type;
        // Type 18 keeps the view's overlay; any other type wraps the view in a controller chosen
        // by whether the API level is at least 30.
        if (type != 18) {
            this.target = Build.VERSION.SDK_INT >= 30 ? new m1.a0_2(view) : new m1.z_2(view);
            return;
        }
        this.target = view.getOverlay();
    }

    public TaggedWrapper(WindowInsetsController controller) {
        this.type = 16;
        this.target = new m1.a0_2(controller);
    }

    public TaggedWrapper(com.facebook.imagepipeline.nativecode.b_2 wrapped) {
        this.type = 13;
        this.target = wrapped;
    }

    public final void cancelTask() {
        n3.e_2 holder = (n3.e_2) this.target;
        Object lock = holder.a;
        boolean cancelled;
        // Under the holder's lock, this marks the task both completed and cancelled, wakes waiting
        // threads and calls h(); a task that is already completed is left unchanged.
        synchronized (lock) {
            if (holder.b) {
                cancelled = false;
            } else {
                holder.b = true;
                holder.c = true;
                holder.a.notifyAll();
                holder.h();
                cancelled = true;
            }
        }
        // The exception is thrown only after the lock has been released.
        if (!cancelled) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public final void clearAndNotify() {
        x.h0_2 holder = (x.h0_2) this.target;
        synchronized (holder.n) {
            // getAndSet(null) clears the value atomically, so H() runs only when a value was
            // present and differs from D(); if the value was already cleared, nothing happens.
            Integer old = (Integer) holder.n.getAndSet(null);
            if (old != null && old.intValue() != holder.D()) {
                holder.H();
            }
        }
    }

    public Typeface createFromFontFiles(Context context, j1.f_2[] fonts, int style) {
        // An empty array gives null; otherwise the font closest to the requested style is opened
        // by its URI and handed to createFromStream.
        if (fonts.length < 1) {
            return null;
        }
        j1.f_2 font = findBestFont(style, fonts);
        InputStream istream = null;
        try {
            istream = context.getContentResolver().openInputStream(font.a);
            return createFromStream(context, istream);
        } catch (IOException e) {
            return null;
        } finally {
            // Runs even when opening failed and istream is still null.
            k8.u_2.d(istream);
        }
    }

    /**
     * The resource is copied into a temporary file from k8.u_2.i and loaded from that path; null
     * comes back if there is no temp file, the copy fails or a RuntimeException occurs.
     */
    public Typeface createFromResources(Context context, Resources res, int id, String path, int style) {
        File tmpFile = k8.u_2.i(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!k8.u_2.e(tmpFile, res, id)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The temp file is deleted whether or not loading succeeded, since the Typeface has
            // already been created from it.
            tmpFile.delete();
        }
    }

    /**
     * Follows the same temp-file pattern as createFromResources, but copies from the stream.
     */
    public Typeface createFromStream(Context context, InputStream is) {
        File tmpFile = k8.u_2.i(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!k8.u_2.f(tmpFile, is)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    @Override
    public final Set A(z.c_2 key) {
        return x().A(key);
    }

    /**
     * Picks the best-matching font from family.a, loads it and caches it under its key, then reads
     * Typeface's hidden native_instance field by reflection so the family can be stored against
     * that handle in the map held in target (type 14).
     */
    public Typeface createTypeface(Context context, d1.e_2 family, Resources resources, int style) {
        d1.f_2 firstFont = (d1.f_2) selectBestMatch(family.a, style, new f.u_2(11, this));
        if (firstFont == null) {
            return null;
        } else {
            Typeface typeface = e1.h_2.a.createFromResources(context, resources, firstFont.f, firstFont.a, style);
            if (typeface != null) {
                String key = e1.h_2.b(resources, firstFont.f, firstFont.a, 0, style);
                e1.h_2.b.b(key, typeface);
            }

            long typefaceNativeInstance = 0L;
            if (typeface != null) {
                try {
                    Field nativeInstanceField = Typeface.class.getDeclaredField("native_instance");
                    nativeInstanceField.setAccessible(true);
                    typefaceNativeInstance = ((Number) nativeInstanceField.get(typeface)).longValue();
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                }
            }

            // Remember which family produced this native typeface.
            if (typefaceNativeInstance != 0L) {
                ((ConcurrentHashMap) target).put(typefaceNativeInstance, family);
            }

            return typeface;
        }
    }

    @Override
    public final void E(r.s0_2 request) {
        ((z.f0_2) target).E(request);
    }

    @Override
    public final com.bumptech.glide.load.data.j_2 G(AssetManager value0, String value1) {
        return new com.bumptech.glide.load.data.j_2(value0, value1, 1);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 p(Uri value0) {
        ContentResolver value1 = (ContentResolver) target;
        return new com.bumptech.glide.load.data.n_2(value1, value0);
    }

    @Override
    public final m4.t_2 U(m4.z_2 value) {
        // Type 24 produces a loader over the AssetManager in target; every other type produces
        // m4.f0_2.
        switch (this.type) {
            case 24: {
                AssetManager value0 = (AssetManager) this.target;
                return new m4.b_2(value0, this);
            }
            default:
                return new m4.f0_2(this);
        }
    }

    public final q.a_2 createHandle() {
        return new q.a_2(z.y0_2.a((z.w0_2) target));
    }

    @Override
    public final Object D() {
        com.facebook.imageformat.d_2 holder = (com.facebook.imageformat.d_2) target;
        return new i4.l_2((c.a_2) holder.c, (l1.c_2) holder.d);
    }

    @Override
    public final z.f0_2 x() {
        return (z.f0_2) this.target;
    }

    @Override
    public final z.w0_2 L() {
        return (z.w0_2) this.target;
    }

    @Override
    public final Object c0(z.c_2 key) {
        return x().c0(key);
    }

    /**
     * Loops because a single read may return fewer bytes than asked. For example, with length 10
     * and 4 bytes left, it reads 4, then gets -1 and returns 4. A length of 0 returns 0 without
     * reading.
     */
    @Override
    public final int T(int length, byte[] b) throws IOException {
        int total = 0;
        int count = 0;
        for (; total < length; total += count) {
            count = ((InputStream) this.target).read(b, total, length - total);
            if (count == -1) {
                break;
            }
        }

        // Throws only when the end of the stream came before any byte was read; a partial read
        // returns its count.
        if (total == 0 && count == -1) {
            throw new p4.j_2();
        } else {
            return total;
        }
    }

    @Override
    public final Object K(z.c_2 key, z.e0_2 value) {
        return x().K(key, value);
    }

    @Override
    public final z.e0_2 d(z.c_2 key) {
        return x().d(key);
    }

    @Override
    public final short h() throws IOException {
        // read() gives 0..255 or -1, so the returned short is always an unsigned byte.
        int b = ((InputStream) this.target).read();
        if (b == -1) {
            throw new p4.j_2();
        } else {
            return (short) b;
        }
    }

    @Override
    public final int H() throws IOException {
        // Java evaluates the left operand first, so the first byte becomes the high byte: bytes
        // 0x12 then 0x34 give 0x1234, which is 4660.
        return h() << 8 | h();
    }

    @Override
    public final Set M() {
        return x().M();
    }

    public j1.f_2 findBestFont(int style, j1.f_2[] fonts) {
        return (j1.f_2) selectBestMatch(fonts, style, new k3.f_2(11, this));
    }

    /**
     * When the quirk in target is non-null, this calls d on each operation listed before
     * firstViewController, marks the controller's container as active, then calls c on each isPop
     * entry before firstViewController. If firstViewController is not in a list, every entry of
     * that list is included.
     */
    public final void notifyTransitions(o2_2 firstViewController, ArrayList operations, ArrayList isPop, p2_2 controller) {
        u.g_2 quirk = (u.g_2) this.target;
        if (quirk != null) {
            // LinkedHashSet drops duplicate entries but keeps list order, so each container is
            // notified once, in order.
            Set<o2_2> addedContainers = new LinkedHashSet<>();
            for (o2_2 container : (ArrayList<o2_2>) operations) {
                if (container == firstViewController) {
                    break;
                }
                addedContainers.add(container);
            }
            for (o2_2 container : addedContainers) {
                container.d(container);
            }
        }

        o2_2 container = controller.a;
        // Fails before the shared sets are touched if the container has no f.
        Objects.requireNonNull(container.f);
        b2_2 eventControllers = container.b;

        // Moving the container from set e to set c under the same lock keeps other threads from
        // seeing it in both sets or in neither.
        synchronized (eventControllers.b) {
            ((Set) eventControllers.c).add(container);
            ((Set) eventControllers.e).remove(container);
        }

        eventControllers.c(container);
        container.f.e(firstViewController);

        if ((u.g_2) this.target != null) {
            Set<o2_2> addedContainers = new LinkedHashSet<>();
            for (o2_2 other : (ArrayList<o2_2>) isPop) {
                if (other == firstViewController) {
                    break;
                }
                addedContainers.add(other);
            }
            for (o2_2 other : addedContainers) {
                other.c(other);
            }
        }
    }

    @Override
    public void V(int event) {
    }

    @Override
    public void a(int state) {
    }

    @Override
    public final void B(Throwable t) {
        k0.e_2.F("SurfaceProcessorNode", "Downstream node failed to provide Surface.", t);
    }

    @Override
    public final Object b_4(Object input) {
        // Runs the processor through a future and blocks on get(); a failure is wrapped in x.i0_2
        // with the underlying cause, and an ExecutionException is unwrapped to its own cause
        // first.
        try {
            h0.c_2 imageProxy = (h0.c_2) input;
            f.c_2 processor = (f.c_2) target;
            km0 outputImage = new km0(new y.s_2(imageProxy), 1, 2);

            try {
                a.d_2.x(com.bumptech.glide.f_2.c(new r.s0_2(processor, 4, outputImage)).get());
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                throw new x.i0_2("Failed to invoke ImageProcessor.", cause);
            }
            throw null;
        } catch (Throwable throwable) {
            // rethrow$ passes checked throwables through unchanged, without this method declaring
            // them.
            throw rethrow$(throwable);
        }
    }

    @Override
    public final Object r(z.c_2 key, Object value) {
        return x().r(key, value);
    }

    @Override
    public final void g(Object resource) {
        x.a1_2 image = (x.a1_2) resource;
        h0.i_2 successClosingScheduledExecutor = (h0.i_2) ((h3.h_2) target).y;
        // When the executor's Z flag is already set, the image is closed at once; otherwise
        // closing is handed to the executor along with a second action.
        if (successClosingScheduledExecutor.Z.get()) {
            ((h0.s_2) image).close();
        } else {
            successClosingScheduledExecutor.b(new f.r0_2(successClosingScheduledExecutor, 24, image), new com.galnorio.WhatsUp.DelayedAction(15, image));
        }
    }

    public final void setException(Exception exception) {
        n3.e_2 task = (n3.e_2) target;
        boolean updated;
        // Mirrors cancelTask but records the exception; a task that is already completed makes the
        // method throw after the lock is released.
        synchronized (task.a) {
            if (task.b) {
                updated = false;
            } else {
                task.b = true;
                task.e = exception;
                task.a.notifyAll();
                task.h();
                updated = true;
            }
        }

        if (!updated) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public final void setRequestParam(CaptureRequest.Key key, Object value) {
        // Converts the camera2 key into a config option before storing it in the builder held in
        // target.
        z.c_2 option = q.a_2.s0(key);
        ((z.w0_2) this.target).g(option, value);
    }

    public final void setResultOrThrow(Object result) {
        // Relies on i returning false when the task is already completed.
        if (!((n3.e_2) target).i(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    @Override
    public final long c(long byteCount) throws IOException {
        // A negative count skips nothing and returns 0.
        if (byteCount < 0L) {
            return 0L;
        }
        long n = byteCount;
        while (n > 0L) {
            long skipped = ((InputStream) target).skip(n);
            if (skipped > 0L) {
                n -= skipped;
                continue;
            }
            // skip() made no progress; fall back to reading a single byte.
            if (((InputStream) target).read() == -1) {
                break;
            }
            n -= 1L;
        }

        return byteCount - n;
    }

    public static Object selectBestMatch(Object[] fonts, int style, e1.n_2 scorer) {
        // Bit 1 of style selects a target weight of 700 instead of 400, and bit 2 selects italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean targetItalic = (style & 2) != 0;
        Object bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        Object[] candidates = fonts;
        int count = fonts.length;

        for (int i = 0; i < count; ++i) {
            Object font = candidates[i];
            // The weight distance is doubled, so an italic mismatch (cost 1) only breaks ties
            // between fonts of equal weight distance. For style 3, a weight-700 upright font
            // scores 1, while a weight-600 italic font scores 200.
            int score = 2 * Math.abs(scorer.y(font) - targetWeight) + (scorer.H(font) == targetItalic ? 0 : 1);
            // Only a strictly lower score replaces the current best, so the first of several
            // equally scored fonts wins; an empty array returns null.
            if (bestMatch == null || bestScore > score) {
                bestMatch = font;
                bestScore = score;
            }
        }

        return bestMatch;
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Accepts only strings starting with "data:image" whose part before the first comma (character
     * 44) ends with ";base64"; everything after that comma is decoded with Base64 flag 0
     * (DEFAULT).
     */
    public static ByteArrayInputStream decodeDataUrl(String url) {
        if (!url.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        else {
            int commaIndex = url.indexOf(44);
            if (commaIndex == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
            String meta = url.substring(0, commaIndex);
            if (!meta.endsWith(";base64")) {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
            String base64 = url.substring(commaIndex + 1);
            // Base64.decode throws IllegalArgumentException on malformed input, so every rejection
            // from this method uses the same exception type.
            byte[] data = Base64.decode(base64, 0);
            return new ByteArrayInputStream(data);
        }
    }
}
