/*
 * Dispatches several unrelated callback roles through one class: the kind field picks the
 * behaviour and target is cast to the type that behaviour needs, so kind and target must be paired
 * correctly at construction or the cast throws ClassCastException. The permission callback a
 * ignores kind and always treats target as a media grid. Image callbacks route acquired frames to
 * a ring buffer, a counter or a holder. Rotation changes are pushed to each registered output. IME
 * content commits are passed to a view. startAsyncOperation either stores the completer on target
 * or starts work that will complete it. chainFuture returns the next future in a chain.
 */
package app.camera.capture;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.RectF;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.k3_2;

import app.chat.ChatViewUtils;
import gallery.MediaGridFragment;
import app.pix.PixHelper;
import signal.SignalResult;
import support.CompleterTask;
import app.support.TaggedWrapper;
import app.system.TypedHolder;
import viewfinder.ViewFinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.ads.aq0;
import com.google.android.material.card.MaterialCardView;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MultiplexedCallback implements concurrent.FutureResolver, function.Transform, core.RotationObserver, k3_2, androidx.activity.result.c_2, inputconnection.CommitContentListener, chain.AsyncTransform, impl.ImageAvailableListener {

    // Selects which of the callback behaviours below this instance performs.
    public final int kind;
    /**
     * Receiver of every callback; its runtime type depends on kind and on which method is called.
     */
    public final Object target;

    public MultiplexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Takes a map of permission name to grant result. If every value is true, the grid is shown
     * and media is loaded; otherwise the grid is hidden and the permissions card is shown. An
     * empty map counts as fully granted.
     */
    @Override
    public void a(Object input) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 13 (the wallpaper picked from storage) is WallpaperFragment.onPickerResult.
            default: {
                MediaGridFragment host = (MediaGridFragment) target;
                Map permissions = (Map) input;
                int requestCode = MediaGridFragment.REQUEST_CODE;
                aq0.h(host, "this$0");
                aq0.g(permissions, "permissions");
                int allGranted;
                // Leaving the iterator through break scan falls through to allGranted = 1, while
                // the first false value exits the do-while and jumps past it with 0. For example,
                // {read: true, write: false} stops at write and gives 0.
                done: {
                    scan: {
                        if (!permissions.isEmpty()) {
                            Iterator iterator = permissions.entrySet().iterator();
                            Object value;
                            do {
                                if (!iterator.hasNext()) {
                                    break scan;
                                }
                                value = ((Map.Entry) iterator.next()).getValue();
                                aq0.g(value, "it.value");
                            } while ((Boolean) value);
                            allGranted = 0;
                            break done;
                        }
                    }
                    allGranted = 1;
                }
                if (allGranted != 0) {
                    common.BindingHolder binding = host.binding;
                    aq0.e(binding);
                    View permissionsLayout = (MaterialCardView) ((PixHelper) binding.permissionsLayout).items;
                    aq0.g(permissionsLayout, "binding.permissionsLayout.permissionsLayout");
                    // 8 is View.GONE and 0 is View.VISIBLE, so the two branches swap which layout
                    // is on screen.
                    permissionsLayout.setVisibility(8);
                    common.BindingHolder binding2 = host.binding;
                    aq0.e(binding2);
                    View gridLayout = ((grid.GridLayoutBinding) binding2.gridLayout).gridLayout;
                    aq0.g(gridLayout, "binding.gridLayout.gridLayout");
                    gridLayout.setVisibility(0);
                    host.loadMedia(host.e0());
                    break;
                } else {
                    common.BindingHolder binding = host.binding;
                    aq0.e(binding);
                    View gridLayout = ((grid.GridLayoutBinding) binding.gridLayout).gridLayout;
                    aq0.g(gridLayout, "binding.gridLayout.gridLayout");
                    gridLayout.setVisibility(8);
                    common.BindingHolder binding2 = host.binding;
                    aq0.e(binding2);
                    View permissionsLayout = (MaterialCardView) ((PixHelper) binding2.permissionsLayout).items;
                    aq0.g(permissionsLayout, "binding.permissionsLayout.permissionsLayout");
                    permissionsLayout.setVisibility(0);
                    break;
                }
            }
        }
    }

    // Always throws.
    @Override
    public Object unreachableApply(Object input) {
        ChatViewUtils.throwIfNonNull(target);
        Void ignored = (Void) input;
        int value = CaptureDefaults.DEFAULT_MODE;
        // If the earlier call returns normally, throw null raises a NullPointerException.
        throw null;
    }

    /**
     * kind 0 feeds the zero-shutter-lag ring buffer, kind 1 counts and forwards the proxy, and
     * every other kind reports to a holder.
     */
    @Override
    public void onImageProxy(impl.ImageReaderHandle proxy) {
        switch (kind) {
            case 0: {
                ZeroShutterLagControl control = (ZeroShutterLagControl) target;
                // getClass() serves as a null check, so a null target fails before any image is
                // acquired.
                control.getClass();
                try {
                    core.ImageFrame image = proxy.acquireLatestImage();
                    if (image != null) {
                        // A null image is dropped without logging. An IllegalStateException is
                        // logged and swallowed, so the reader callback never propagates it.
                        control.ringBuffer.enqueue(image);
                    }
                } catch (IllegalStateException e) {
                    logging.Logger.warn("ZslControlImpl",
                            "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                }
                break;
            }
            case 1: {
                core.ImageCounter counter = (core.ImageCounter) target;
                // The pending count is raised under the counter's lock before handleImage runs, so
                // the image is already counted while it is being handled.
                synchronized (counter.lock) {
                    counter.pendingCount++;
                }
                counter.handleImage(proxy);
                break;
            }
            default: {
                common.BindingHolder holder = (common.BindingHolder) target;
                holder.getClass();
                try {
                    core.ImageFrame image = proxy.acquireLatestImage();
                    if (image != null) {
                        holder.onImage(image);
                    } else {
                        // Both failure paths become an ImageAcquireException, but only the
                        // exception path carries a cause.
                        holder.onError(new core.ImageAcquireException("Failed to acquire latest image", null));
                    }
                } catch (IllegalStateException e) {
                    holder.onError(new core.ImageAcquireException("Failed to acquire latest image", e));
                }
                break;
            }
        }
    }

    @Override
    public void onRotationChanged(core.RotationInfo rotation) {
        // target maps each output's settings to the output it rotates. Each output gets the new
        // device rotation relative to its own rotation, negated for mirrored outputs.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) target).entrySet()) {
            int delta = rotation.degrees - ((processing.OutputSettings) entry.getKey()).rotationDegrees;
            if (((processing.OutputSettings) entry.getKey()).mirrored) {
                delta = -delta;
            }
            RectF rect = geometry.TransformUtils.DEFAULT_RECT;
            // Java % keeps the sign of the dividend, so 360 is added before the second modulo. For
            // example, rotation 90 against an output at 270 gives -180, which becomes 180.
            // Rotation 0 against 90 gives -90, which becomes 270.
            int normalized = (delta % 360 + 360) % 360;
            ((processing.RotatableOutput) entry.getValue()).updateRotation(normalized, -1);
        }
    }

    /**
     * Forwards content committed by an input method to the view held in target. It returns false
     * if the URI permission request fails or the view leaves content unconsumed, and true only
     * when the receive call returns null.
     */
    public boolean commitContent(TaggedWrapper wrapper, int flags, Bundle bundle) {
        View view = (View) target;
        // Bit 1 is the input method's read-URI-grant flag. Permission is requested only on API 25
        // and later, and any failure aborts the commit.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((inputcontent.ContentInfoWrapper) wrapper.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((inputcontent.ContentInfoWrapper) wrapper.target).unwrap();
            // The caller's bundle is copied rather than modified before the content info is added
            // to it.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        inputcontent.ContentInfoWrapper content;
        // The clip carries the content's description and a single item holding its content URI.
        // The link URI and extras are then set on the builder.
        ClipData data = new ClipData(((inputcontent.ContentInfoWrapper) wrapper.target).getDescription(),
                new ClipData.Item((content = (inputcontent.ContentInfoWrapper) wrapper.target).getContentUri()));
        TypedHolder holder = new TypedHolder(data, 2);
        Uri uri = content.getLinkUri();
        ((viewcontent.ContentInfoBuilder) holder.target).setLinkUri(uri);
        ((viewcontent.ContentInfoBuilder) holder.target).setExtras(bundle);
        if (viewcontent.ContentReceivers.performReceiveContent(view, ((viewcontent.ContentInfoBuilder) holder.target).build()) == null) {
            return true;
        }
        return false;
    }

    /**
     * Each branch returns a label describing the pending operation. Kinds without their own case,
     * including 4, fall to the surface-output branch.
     */
    @Override
    public Object startAsyncOperation(concurrent.FutureCompleter completer) {
        switch (kind) {
            case 0: {
                OnBackInvokedCallbackAdapter adapter = (OnBackInvokedCallbackAdapter) target;
                adapter.getClass();
                CompleterTask task = new CompleterTask(adapter, 2, completer);
                // The completer goes to a CompleterTask run on the adapter's executor, which
                // completes it asynchronously.
                adapter.executor.execute(task);
                return "updateSessionConfigAsync";
            }
            case 1: {
                SelectContactHolder selector = (SelectContactHolder) target;
                WallpaperActions actions = selector.cameraControl.wallpaperActions;
                // When the camera is inactive, the future fails at once with a
                // CameraControlException. In either case, precaptureTriggered is set afterwards.
                if (!actions.active) {
                    completer.setException(new core.CameraControlException("Camera is not active.", 0));
                } else {
                    impl.CaptureConfigBuilder request = new impl.CaptureConfigBuilder();
                    request.templateType = actions.template;
                    // The precapture request reuses the repeating surface with the session
                    // template. A trigger value of 1 starts auto-exposure precapture.
                    // CompleterCaptureCallback resolves the future when the submitted request
                    // reports back.
                    request.useRepeatingSurface = true;
                    TaggedWrapper wrapper = new TaggedWrapper(4, 0);
                    wrapper.setRequestParam(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
                    request.addOptions(wrapper.createHandle());
                    request.addCallback(new CompleterCaptureCallback(completer, 1));
                    actions.requestSubmitter.submitCaptureRequests(Collections.singletonList(request.build()));
                }
                selector.pipeline.precaptureTriggered = true;
                return "AePreCapture";
            }
            case 2: {
                ((SentOpenedViewHolder) target).completer = completer;
                return "waitFor3AResult";
            }
            case 3: {
                ((TorchTask) target).cameraControl.torchControl.enableTorch(completer, true);
                return "TorchOn";
            }
            case 5: {
                waiting.RepeatingRequestWaiter waiter = (waiting.RepeatingRequestWaiter) target;
                waiter.completer = completer;
                return "WaitForRepeatingRequestStart[" + waiter + "]";
            }
            case 6: {
                SignalResult signal = (SignalResult) target;
                // The signal's outcome is forwarded into this completer on a direct executor, so
                // no thread hop happens.
                futures.FutureUtils.propagate(false, signal, completer, ViewFinder.directExecutor());
                return "nonCancellationPropagating[" + signal + "]";
            }
            case 7: {
                processing.SettableFutureHolder future = (processing.SettableFutureHolder) target;
                future.completer = completer;
                return "SettableFuture hashCode: " + future.hashCode();
            }
            default: {
                ((processing.SurfaceOutputHolder) target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            }
        }
    }

    /**
     * kind 0 waits for a capture result only when the previous step yielded true, kind 1 always
     * waits, and other kinds return the camera initializer's existing future.
     */
    @Override
    public SignalResult chainFuture(Object input) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                PreCaptureTask state = (PreCaptureTask) target;
                Boolean flag = (Boolean) input;
                state.getClass();
                SignalResult result;
                // Boolean.TRUE.equals treats both false and a null input as "skip", which yields
                // an already completed null future.
                if (Boolean.TRUE.equals(flag)) {
                    long timeout = state.timeout;
                    CaptureResultCheck callback = new CaptureResultCheck(1);
                    Set holders = ReplyHolderView.STATES;
                    SentOpenedViewHolder sent = new SentOpenedViewHolder(timeout, callback);
                    // The listener is registered with camera control, and its future completes
                    // when the check matches a result or state.timeout runs out.
                    state.cameraControl.addCaptureResultListener(sent);
                    result = sent.future;
                } else {
                    result = futures.FutureUtils.immediateFuture(null);
                }
                return result;
            }
            case 1: {
                TorchTask owner = (TorchTask) target;
                Void ignored = (Void) input;
                int timeout = TorchTask.TIMEOUT;
                owner.getClass();
                CaptureResultCheck callback = new CaptureResultCheck(3);
                long deadline = TorchTask.CHECK_TIMEOUT;
                Set holders = ReplyHolderView.STATES;
                // The torch check waits with CHECK_TIMEOUT as its limit, not the TIMEOUT read
                // above.
                SentOpenedViewHolder sent = new SentOpenedViewHolder(deadline, callback);
                owner.cameraControl.addCaptureResultListener(sent);
                return sent.future;
            }
            default: {
                core.CameraInitializer source = (core.CameraInitializer) target;
                Void ignored = (Void) input;
                androidx.camera.lifecycle.d_2 unused = androidx.camera.lifecycle.d_2.f;
                return source.initFuture;
            }
        }
    }
}
