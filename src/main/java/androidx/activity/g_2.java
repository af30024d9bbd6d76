/*
 * Holds two objects and an int, and when run branches on an action code to perform one of several
 * deferred steps. Those steps include handing an activity result to its registered callback or
 * keeping it pending, recording one input's outcome in a combined future, and answering a
 * permission request with the current grant states. Others notify listed callbacks, forward an
 * intent, a notification or a bottom-sheet update, or downsample byte data into averaged
 * amplitudes. Each constructor fixes the code and fills X, Y and y, and run casts them to the
 * types that branch expects, so code and payload types must agree.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import calls.CallRequest;
import checks.CoroutineLauncher;
import app.chat.click.SwipeToReplyCallback;
import colors.ColorResolver;
import compat.ColorHolder;
import compat.PermissionResultCallback;
import databinding.ChatDetailsBinding;
import dispatch.IntentDispatcher;
import futures.CombinedFuture;
import futureutil.FutureValues;
import model.ChatMessage;
import model.MediaAttachment;
import model.OneTimeMedia;
import model.VoiceNote;
import progression.ViewFinder;
import ranges.IntervalRange;
import ranges.Progression;
import recycler.ListItemAnimator;
import recycler.StatusBaseAdapter;
import recycler.SwipeAnimation;
import recycler.SwipeTouchHelper;
import samples.SamplesReadyTask;
import signals.SignalResult;
import app.support.TaggedWrapper;
import tasks.UnusedTask;

import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.galnorio.WhatsUp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.ads.aq0;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runnable that performs one of several deferred actions; {@link #x} selects which one.
 */
public final class g_2 implements Runnable {
    /** Selects the action performed by {@link #run()}. */
    public int x;
    /**
     * First payload object; its type depends on the action code.
     */
    public final Object X;

    /**
     * Integer argument of the action, such as a request code, slot index, callback state,
     * notification id or output sample count.
     */
    public final int y;

    /**
     * Second payload object; for action 6 it is a private copy of the callback list.
     */
    public final Object Y;

    /**
     * Delegates to the list constructor, which null-checks and copies the callbacks and already
     * sets action 6.
     */
    public g_2(int state, ArrayList callbacks) {
        this(callbacks, state, null);
        this.x = 6;
    }

    @Override
    public final void run() {
        // Codes without their own case, including 11 set by the sampling constructor, fall to the
        // default sampling branch.
        switch (x){
            case 0:
            {
                androidx.activity.result.h_2 registry = (androidx.activity.result.h_2) X;
                Object result = ((e0_2) Y).x;
                // y is the request code, mapped to its registry key; with no key the result is
                // dropped.
                String key = (String) registry.a_3.get(y);
                if (key != null) {
                    androidx.activity.result.f_2 entry = (androidx.activity.result.f_2) registry.e.get(key);
                    if (entry != null) {
                        androidx.activity.result.c_2 callback = entry.a;
                        if (callback != null) {
                            // The callback runs only if the key was still present in d, so a key
                            // already removed from d gets no delivery and nothing is stored.
                            if (registry.d.remove(key)) {
                                callback.a(result);
                                return;
                            }
                            return;
                        }
                    }
                    // With no entry or callback yet, the result is parked in f under the key, so a
                    // later registration can pick it up.
                    registry.g.remove(key);
                    registry.f.put(key, result);
                }
                return;
            }
            case 1:
            {
                ((androidx.activity.result.h_2) X).a(y, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) Y));
                return;
            }
            case 2:
            {
                UnusedTask unusedTask = (UnusedTask) X;
                unusedTask.getClass();
                throw null;
            }
            case 3:
            {
                CombinedFuture combined = (CombinedFuture) X;
                // Y is one input future of the combined future and y is the index of its slot in
                // values.
                Future future = (SignalResult) Y;
                AtomicInteger remaining = combined.remaining;
                ArrayList values = combined.values;
                boolean done = combined.isDone();
                boolean allMustSucceed = combined.allMustSucceed;
                // Records only while the combined future is still open and its values list has not
                // been released.
                if (!done && values != null) {
                    try {
                        // This task must only run after the input finished, so getDone cannot
                        // block.
                        CoroutineLauncher.checkState("Tried to set value from future which is not done", future.isDone());
                        values.set(y, FutureValues.getDone(future));
                    } catch (CancellationException e) {
                        // Cancellation and failures of an input affect the whole only when all
                        // inputs must succeed, while an Error always fails it.
                        if (allMustSucceed) {
                            combined.cancel(false);
                        }
                    } catch (ExecutionException e) {
                        if (allMustSucceed) {
                            combined.completer.setException(e.getCause());
                        }
                    } catch (RuntimeException e) {
                        if (allMustSucceed) {
                            combined.completer.setException(e);
                        }
                    } catch (Error e) {
                        combined.completer.setException(e);
                    } finally {
                        // The counter drops on every path, including failures, so the last input
                        // to arrive is the one that completes the whole.
                        int remainingCount = remaining.decrementAndGet();
                        CoroutineLauncher.checkState("Less than 0 remaining futures", remainingCount >= 0);
                        if (remainingCount == 0) {
                            ArrayList currentValues = combined.values;
                            if (currentValues != null) {
                                // Completes with a copy, so later writes to values cannot change
                                // the delivered list.
                                combined.completer.set(new ArrayList<>(currentValues));
                            } else {
                                CoroutineLauncher.checkState(null, combined.isDone());
                            }
                        }
                    }
                } else {
                    // Reaching here with the combined future already done is valid only when all
                    // inputs must succeed, since a failure may have ended it early.
                    CoroutineLauncher.checkState("Future was done before all dependencies completed", allMustSucceed);
                }
                return;
            }
            case 4:
            {
                String[] permissions = (String[]) Y;
                // Fills grantResults with the package manager's current state of each permission,
                // in the same order as the request.
                int[] grantResults = new int[permissions.length];
                Activity activity = (Activity) X;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = permissions.length;
                for (int i = 0; i < length; i++) {
                    grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                }
                ((PermissionResultCallback) activity).onRequestPermissionsResult(y, permissions, grantResults);
                return;
            }
            case 5:
            {
                com.facebook.imagepipeline.nativecode.b_2 target = (com.facebook.imagepipeline.nativecode.b_2) ((TaggedWrapper) Y).target;
                if (target != null) {
                    // A missing target makes this a no-op.
                    target.t(y);
                    return;
                }
                return;
            }
            case 6:
            {
                List callbacks = (List) Y;
                int size = callbacks.size();
                // State 1 triggers b() on every callback; any other state triggers a().
                if (y != 1) {
                    for (int i = 0; i < size; i++) {
                        ((androidx.emoji2.text.k_2) callbacks.get(i)).a();
                    }
                    return;
                }
                for (int i = 0; i < size; i++) {
                    ((androidx.emoji2.text.k_2) callbacks.get(i)).b();
                }
                return;
            }
            case 8:
            {
                ((IntentDispatcher) Y).dispatch((Intent) X, y);
                return;
            }
            case 9:
            {
                ((SystemForegroundService) X).Z.notify(y, (Notification) Y);
                return;
            }
            case 10:
            {
                ((BottomSheetBehavior) X).N(y, (View) Y, false);
                return;
            }
            default:
            {
                byte[] data = (byte[]) Y;
                aq0.i(data, "data");
                // y is the output sample count; a negative y fails here, and zero fails at the
                // integer division below.
                byte[] samples = new byte[y];
                // Integer division runs first: 1000 bytes into 50 samples gives 1000 / 50 = 20,
                // then 2.0, so every second byte is read; the step is never below 1.
                int step = (int) Math.max(Math.floor(data.length / y / 10.0), 1.0);
                // With at least as many output slots as inputs there is nothing to average, so the
                // data are copied straight across.
                if (y >= data.length) {
                    samples = WaveformSampler.copyInto(samples, data);
                } else {
                    Progression range = new IntervalRange(0, data.length);
                    boolean positive = step > 0;
                    Integer boxedStep = step;
                    aq0.h(boxedStep, "step");
                    if (!positive) {
                        throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
                    }
                    // A non-positive range step reverses the walk; the checks after it guard the
                    // negated value.
                    if (range.step <= 0) {
                        step = -step;
                    }
                    if (step == 0) {
                        throw new IllegalArgumentException("Step must be non-zero.");
                    }
                    if (step == Integer.MIN_VALUE) {
                        throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
                    }
                    int last = range.last;
                    int index = 0;
                    // lastIndex comes from ViewFinder.lastElement over 0 to last with this step
                    // and ends the walk; the loop runs only when it lies on the step's side of 0.
                    int lastIndex = ViewFinder.lastElement(0, last, step);
                    if (step > 0 ? lastIndex >= 0 : lastIndex <= 0) {
                        int sampleIndex = 0;
                        float sum = 0.0f;
                        float count = 0.0f;
                        while (true) {
                            // Output slot this input position falls into
                            int targetIndex = (int) ((long) y * index / data.length);
                            // Amplitudes add up while the input stays in the current output slot.
                            if (sampleIndex == targetIndex) {
                                count += 1.0f;
                                sum += (float) WaveformSampler.amplitude(data[index]);
                            } else {
                                // The slot gets the mean truncated to an int: amplitudes 10, 11
                                // and 13 sum to 34 over 3, giving 11.
                                samples[sampleIndex] = (byte) ((int) (sum / count));
                                sum = 0.0f;
                                count = 0.0f;
                                sampleIndex = targetIndex;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index += step;
                        }
                    }
                }
                // Results are handed to the handler's thread instead of being returned from run.
                WaveformSampler.handler.post(new SamplesReadyTask(this, samples, 5));
                return;
            }
        }
    }

    public g_2(androidx.emoji2.text.k_2 callback, int state) {
        this((List) callbackList(callback), state, null);
        this.x = 6;
    }

    /**
     * Wraps one non-null callback in a one-element list for the list constructor.
     */
    private static List callbackList(androidx.emoji2.text.k_2 callback) {
        androidx.emoji2.text.k_2[] callbacks = new androidx.emoji2.text.k_2[1];
        CoroutineLauncher.checkNotNull(callback, "initCallback cannot be null");
        callbacks[0] = callback;
        return Arrays.asList(callbacks);
    }

    /**
     * Generic constructor taking the first object, the int, the second object and the action code.
     */
    public g_2(Object first, int value, Object second, int action) {
        this.x = action;
        this.X = first;
        this.y = value;
        this.Y = second;
    }

    /**
     * Action 8: Y is the dispatcher, X the intent and y its start id.
     */
    public g_2(Object dispatcher, Intent intent, int startId) {
        this.x = 8;
        this.Y = dispatcher;
        this.X = intent;
        this.y = startId;
    }

    /**
     * Same fields as the other generic constructor, with the parameters in a different order.
     */
    public g_2(Object first, Object second, int value, int action) {
        this.x = action;
        this.X = first;
        this.Y = second;
        this.y = value;
    }

    public g_2(List callbacks, int state, Throwable error) {
        this.x = 6;
        CoroutineLauncher.checkNotNull(callbacks, "initCallbacks cannot be null");
        // Copies the list so later changes by the caller do not change which callbacks run.
        this.Y = new ArrayList<>(callbacks);
        this.y = state;
        this.X = error;
    }

    /**
     * Action 11 has no case of its own, so run takes the default sampling branch with data in Y
     * and the sample count in y.
     */
    public g_2(byte[] data, int sampleCount, CallRequest request) {
        this.x = 11;
        this.Y = data;
        this.y = sampleCount;
        this.X = request;
    }
}
