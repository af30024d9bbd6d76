/*
 * Holds one target object and an integer kind, and implements many small callback interfaces by
 * casting that target to whatever type the called method needs. The constructors fix both fields:
 * some pick the target from the kind or the SDK level, others take it from the caller. Each method
 * works only when the target has the type it casts to, so a holder must be used only through the
 * methods that match how it was built; any other call fails with ClassCastException. The
 * option-reading methods ignore the target and delegate to StoredOptions.DEFAULTS. Both fields are
 * public and mutable, so code elsewhere may swap them after construction.
 */
package app.system;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.m4_2;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import com.bumptech.glide.load.ImageHeaderParser;

import action.ActionTarget;
import action.ViewAction;

import app.camera.capture.CaptureOptions;
import app.support.TaggedWrapper;
import app.support.ToolbarHost;

import base.Defaults;

import cache.Binding;
import cache.DigestHolder;

import camera.CameraInfoWrapper;

import concurrent.CombinedFuture;

import config.ChatAdapter;
import config.LensFacingFilter;
import config.ObjectHolder;
import config.OptionKey;
import config.OptionPriority;
import config.OptionReader;
import config.OptionSet;
import config.StoredOptions;

import db.Database;

import decode.StreamSource;

import engine.BackInvokedApi34;
import engine.EngineTask;
import engine.TaskListener;

import executor.TaskExecutor;

import future.Completer;
import future.CompleterResolver;

import handle.SharedRef;

import image.OrientationSource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import loader.DataConverter;
import loader.ForwardingLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceLoader;
import loader.TaggedLoader;
import loader.UriFetcherFactory;

import menu.MenuListener;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.ReplyMediaLoadJob;

import parser.ImageTypeReader;

import pools.PoolFactory;

import prefs.Preference;
import prefs.PreferenceStore;

import quirk.DeviceQuirk;
import quirk.QuirkRegistry;

import range.DefaultRanges;
import range.ProfilesAdapter;

import recycle.InstancePool;

import signing.AdListener;

import source.SourceLoader;

import style.FontStyleReader;

import task.TaskHandle;

import typeface.FontEntry;

import util.CoroutineLauncher;

import views.ClipContentBuilder;
import views.ClipContentBuilder31;
import views.InsetsBuilder;
import views.InsetsBuilder29;
import views.InsetsBuilder30;
import views.InsetsBuilderBase;
import views.InsetsState;

import work.TaskQueue;

public final class TypedHolder implements MenuListener, PresenterCallback, androidx.appcompat.widget.p_2, OptionReader, CompleterResolver, FontStyleReader, OrientationSource, PoolFactory, DataConverter, UriFetcherFactory, LoaderFactory, ViewAction {

    public int kind;
    public Object target;

    /**
     * Kind 15; the target class is chosen by whether the SDK level is at least 28.
     */
    public TypedHolder() {
        this.kind = 15;
        this.target = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.e_2() : new androidx.emoji2.text.d_2();
    }

    /**
     * Kinds not listed in the switch get Defaults.INSTANCE as the target. For kind 24 the target
     * wraps this holder itself, with 25 as its tag, and createLoader later casts it back to
     * TaggedWrapper.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 6:
                this.target = (DeviceQuirk) QuirkRegistry.get(DeviceQuirk.class);
                return;
            case 8:
                this.target = new LinkedHashSet();
                return;
            case 9:
                Object lock = new Object();
                this.target = new ObjectHolder(lock);
                return;
            case 14:
                this.target = Build.VERSION.SDK_INT >= 30 ? new InsetsBuilder30() : Build.VERSION.SDK_INT >= 29 ? new InsetsBuilder29() : new InsetsBuilderBase();
                return;
            case 18:
                this.target = com.bumptech.glide.e_2.b(Looper.getMainLooper());
                return;
            case 24:
                this.target = new TaggedWrapper(25, this);
                return;
            case 27:
                this.target = new TaggedWrapper();
                return;
            default:
                this.target = Defaults.INSTANCE;
                return;
        }
    }

    /**
     * No checks are made: the caller must pair the kind with a target of the type the intended
     * methods cast to.
     */
    public TypedHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TypedHolder(ClipData clipData, int sourceType) {
        this.kind = 12;
        this.target = Build.VERSION.SDK_INT >= 31 ? new ClipContentBuilder31(clipData, sourceType) : new ClipContentBuilder(clipData, sourceType);
    }

    public TypedHolder(Context context, TaskQueue taskQueue) {
        this.kind = 13;
        this.target = new TaggedWrapper(context, taskQueue);
    }

    /**
     * Builds the same kind 13 holder as the two-argument form; the int is ignored.
     */
    public TypedHolder(Context context, TaskQueue taskQueue, int unused) {
        this.kind = 13;
        this.target = new TaggedWrapper(context, taskQueue);
    }

    public TypedHolder(ActionTarget actionTarget) {
        this.kind = 29;
        this.target = new Binding(this, actionTarget, 14);
    }

    /**
     * Copies the given set, so later addLensFacing calls leave the caller's set unchanged.
     */
    public TypedHolder(LinkedHashSet linkedHashSet) {
        this.kind = 8;
        this.target = new LinkedHashSet(linkedHashSet);
    }

    public TypedHolder(InsetsState insets) {
        this.kind = 14;
        int sdk = Build.VERSION.SDK_INT;
        this.target = sdk >= 30 ? new InsetsBuilder30(insets) : sdk >= 29 ? new InsetsBuilder29(insets) : new InsetsBuilderBase(insets);
    }

    /**
     * Returns a kind 5 holder that adapts the camera's dynamic range profiles. Below API 33, or
     * when the camera reports none, DefaultRanges.DEFAULT is returned instead.
     */
    public static TypedHolder fromCharacteristics(CameraInfoWrapper characteristics) {
        TypedHolder fromApi33 = null;
        if (Build.VERSION.SDK_INT >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                CoroutineLauncher.checkState("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", Build.VERSION.SDK_INT >= 33);
                fromApi33 = new TypedHolder(5, new ProfilesAdapter(dynamicRangeProfiles));
            }
        }
        return fromApi33 == null ? DefaultRanges.DEFAULT : fromApi33;
    }

    /**
     * The target must be an AdListener that supplies the package's signatures. Each signature's
     * bytes go into one list, which is wrapped as the only entry of the certificate list, so all
     * signatures form a single set. Two signatures give a list holding one inner list of two byte
     * arrays.
     */
    public final androidx.appcompat.widget.r_2 createFontRequest(ProviderInfo providerInfo, PackageManager packageManager)
            throws PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        Signature[] signatures = ((AdListener) this.target).getSignatures(packageManager, packageName);
        ArrayList arrayList = new ArrayList();
        for (Signature signature : signatures) {
            arrayList.add(signature.toByteArray());
        }
        List certificates = Collections.singletonList(arrayList);
        return new androidx.appcompat.widget.r_2(authority, packageName, "emojicompat-emoji-font", certificates);
    }

    /**
     * The option methods down to contains all read the shared defaults from getDefaults, whatever
     * the kind or target.
     */
    @Override
    public final Object getValue(OptionKey key) {
        return ((StoredOptions) getDefaults()).getValue(key);
    }

    @Override
    public final Set getSetEntries(OptionKey key) {
        return ((StoredOptions) getDefaults()).getSetEntries(key);
    }

    @Override
    public final OptionPriority getFactory(OptionKey key) {
        return ((StoredOptions) getDefaults()).getFactory(key);
    }

    @Override
    public final Set keys() {
        return ((StoredOptions) getDefaults()).keys();
    }

    @Override
    public final boolean contains(OptionKey key) {
        return ((StoredOptions) getDefaults()).contains(key);
    }

    /**
     * The target must be a ToolbarHost. A missing menu view, or one without a presenter, counts as
     * not showing. A showing menu is closed; otherwise the menu opens only when onPreparePanel
     * returns true.
     */
    @Override
    public final void togglePanel(MenuModel menuModel) {
        ActionMenuView actionMenuView = ((ToolbarHost) this.target).decor.toolbar.menuView;
        boolean menuShowing = false;
        if (actionMenuView != null) {
            androidx.appcompat.widget.m_2 presenter = actionMenuView.r0;
            menuShowing = presenter != null && presenter.k();
        }
        if (menuShowing) {
            ((ToolbarHost) this.target).windowCallback.onPanelClosed(108, menuModel);
        } else if (((ToolbarHost) this.target).windowCallback.onPreparePanel(0, null, menuModel)) {
            ((ToolbarHost) this.target).windowCallback.onMenuOpened(108, menuModel);
        }
    }

    @Override
    public final OptionSet getDefaults() {
        return StoredOptions.DEFAULTS;
    }

    /**
     * Reads the stored counter for the key and returns its old value, storing the next one. A
     * missing value reads as 0 and stores 1; a stored 5 returns 5 and stores 6; Integer.MAX_VALUE
     * wraps so 0 is stored next. The last call on the target is in a finally block, so it runs
     * even when the read or write throws.
     */
    public final int getAndIncrementValue(String key) {
        ((WorkDatabase) this.target).c();
        int currentValue;
        try {
            Long storedValue = ((WorkDatabase) this.target).s().getLongValue(key);
            currentValue = storedValue != null ? storedValue.intValue() : 0;
            int nextValue = currentValue + 1;
            if (currentValue == Integer.MAX_VALUE) {
                nextValue = 0;
            }
            PreferenceStore dao = ((WorkDatabase) this.target).s();
            Preference preference = new Preference(key, nextValue);
            Database database = dao.database;
            database.checkThread();
            database.begin();
            try {
                dao.insertAdapter.insert(preference);
                database.markSuccessful();
            } finally {
                database.end();
            }
            ((WorkDatabase) this.target).p();
        } finally {
            ((WorkDatabase) this.target).l();
        }
        return currentValue;
    }

    /**
     * Locks on the class so that threads in this process calling it at the same time get different
     * ids. A result outside 0 to maxId is replaced: with maxId 100 and a returned 101, 1 is stored
     * as the next value and 0 is handed out. Negative values can occur because the stored long is
     * cut to an int.
     */
    public final int nextJobId(int maxId) {
        synchronized (TypedHolder.class) {
            int id = getAndIncrementValue("next_job_scheduler_id");
            if (id < 0 || id > maxId) {
                // Out of range: store 1 as the next id and hand out 0
                PreferenceStore dao = ((WorkDatabase) this.target).s();
                Preference preference = new Preference("next_job_scheduler_id", 1);
                Database database = dao.database;
                database.checkThread();
                database.begin();
                try {
                    dao.insertAdapter.insert(preference);
                    database.markSuccessful();
                } finally {
                    database.end();
                }
                id = 0;
            }
            return id;
        }
    }

    @Override
    public final Object fetch(OptionKey key, OptionPriority priority) {
        return ((StoredOptions) getDefaults()).fetch(key, priority);
    }

    /**
     * The target is not used; data is handled as ByteBuffer, and wrapBytes wraps the given array
     * without copying it.
     */
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final Object wrapBytes(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Returns false when the menu is the presenter's own X field, or when the presenter has no Z
     * callback. The two getClass calls throw NullPointerException on a null item or presenter
     * before forwarding.
     */
    @Override
    public final boolean onSubMenuSelected(MenuModel menuModel) {
        if (menuModel == ((androidx.appcompat.widget.m_2) this.target).X) {
            return false;
        }
        Object presenter = this.target;
        ((ReplyMediaLoadJob) menuModel).item.getClass();
        ((androidx.appcompat.widget.m_2) presenter).getClass();
        PresenterCallback callback = ((androidx.appcompat.widget.m_2) presenter).Z;
        if (callback != null) {
            return callback.onSubMenuSelected(menuModel);
        }
        return false;
    }

    @Override
    public final int getOrientation(Object obj) {
        return com.facebook.imageutils.b_2.d(((StreamSource) obj).stream);
    }

    /**
     * The target must be an InputStream. reset in the finally block returns the stream to its last
     * mark even when reading throws, so a mark must have been set earlier or reset fails with
     * IOException.
     */
    public final ImageHeaderParser.ImageType getImageType(ImageTypeReader reader) throws IOException {
        try {
            return reader.read((InputStream) this.target);
        } finally {
            ((InputStream) this.target).reset();
        }
    }

    /**
     * Kinds 24, 25 and 26 get their own loaders; every other kind gets a SourceLoader, so the
     * target must then be a TaggedWrapper.
     */
    @Override
    public final Loader createLoader(LoaderRegistry registry) {
        switch (this.kind) {
            case 24:
                return new TaggedLoader(1, (TaggedWrapper) this.target);
            case 25:
                return new ResourceLoader((Resources) this.target, registry.build(Uri.class, InputStream.class));
            case 26:
                return new ForwardingLoader(this);
            default:
                return new SourceLoader((TaggedWrapper) this.target);
        }
    }

    /**
     * The target must be one of the insets builders set up for kind 14.
     */
    public final InsetsState getRequest() {
        return ((InsetsBuilder) this.target).build();
    }

    @Override
    public final int getSize(Object obj) {
        return ((FontEntry) obj).size;
    }

    @Override
    public final boolean isFlagSet(Object obj) {
        return ((FontEntry) obj).flag;
    }

    /**
     * For a ReplyMediaLoadJob the whole menu tree is closed first; the event then goes to the
     * presenter's callback if one is set.
     */
    @Override
    public final void onMenuClosed(MenuModel menuModel, boolean closeAll) {
        if (menuModel instanceof ReplyMediaLoadJob) {
            menuModel.getRootMenu().close(false);
        }
        PresenterCallback callback = ((androidx.appcompat.widget.m_2) this.target).Z;
        if (callback != null) {
            callback.onMenuClosed(menuModel, closeAll);
        }
    }

    @Override
    public final boolean onItemSelected(MenuModel menuModel, MenuItem menuItem) {
        return false;
    }

    /**
     * The target must be a CombinedFuture; a second call fails the state check because a completer
     * is already set. The returned label includes this holder's toString.
     */
    @Override
    public final Object setResult(Completer completer) {
        CoroutineLauncher.checkState("The result can only set once!", ((CombinedFuture) this.target).completer == null);
        ((CombinedFuture) this.target).completer = completer;
        return "ListFuture[" + this + "]";
    }

    /**
     * -1 is rejected; other values are kept in insertion order by the LinkedHashSet target.
     */
    public final void addLensFacing(int lensFacing) {
        CoroutineLauncher.checkState("The specified lens facing is invalid.", lensFacing != -1);
        ((LinkedHashSet) this.target).add(new LensFacingFilter(lensFacing));
    }

    @Override
    public final void finalize() throws Throwable {
        // super.finalize runs for every kind.
        switch (this.kind) {
            case 19:
                try {
                    if ((TaskHandle) this.target != null) {
                        SharedRef shared = TaskHandle.SHARED;
                    }
                } finally {
                    super.finalize();
                }
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * The target must be a ContentResolver; a new fetcher is built for each URI.
     */
    @Override
    public final com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2(0, (ContentResolver) this.target, uri);
    }

    /**
     * Kind 21 builds an EngineTask from seven fields of the holder target. Any other kind gets a
     * new SHA-256 digest on each call, and a missing algorithm is rethrown as an unchecked
     * exception.
     */
    @Override
    public final Object createDecoder() {
        switch (this.kind) {
            case 21:
                m4_2 holder = (m4_2) this.target;
                return new EngineTask((TaskExecutor) holder.y, (TaskExecutor) holder.X, (TaskExecutor) holder.x, (TaskExecutor) holder.Y, (TaskListener) holder.Z, (BackInvokedApi34) holder.a0, (InstancePool) holder.b0);
            default:
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Always returns true. The next index comes from the view passed in, but the pager held by the
     * target is the one moved, and only when its p0 field is true.
     */
    @Override
    public final boolean moveToNextPage(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerAccessibility accessibility = (PagerAccessibility) this.target;
        int nextItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 pager = accessibility.viewPager;
        if (!pager.p0) {
            return true;
        }
        pager.b(nextItem);
        return true;
    }

    @Override
    public final Object setValue(OptionKey key, Object value) {
        return ((StoredOptions) getDefaults()).setValue(key, value);
    }

    /**
     * Applies this holder's settings to the given capture options through ChatAdapter.
     */
    @Override
    public final void applyTo(CaptureOptions options) {
        ChatAdapter.apply(this, options);
    }
}
