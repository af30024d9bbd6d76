/*
 * Holds three untyped fields (tag, context, items) whose meaning depends on the constructor used,
 * and each method casts them to the types it needs. One group of methods builds a consent request
 * from an Application, an ad-id source and a consent store, and writes or clears keys in per-file
 * SharedPreferences. Another pages images and videos out of MediaStore into date-grouped items and
 * marks the ones whose keys are in a selection list. The remaining methods keep a
 * most-recent-first linked list of keyed queues, keep three parallel lists sorted by two numbers,
 * look up and call a public method by reflection, and pass video callbacks to a controller under a
 * lock. A method fails with ClassCastException when the fields do not hold the types it casts to.
 */
package app.pix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import adid.AdIdProvider;
import adidclient.AdvertisingIdInfo;
import adidclient.AdvertisingIdReader;
import adlistener.AdListener;
import adsclient.VideoController;
import adsclient.VideoLifecycleWrapper;
import adslog.Logger;
import adsettings.AdSettings;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.aq0;
import com.google.android.gms.internal.ads.i90;
import com.google.android.gms.internal.ads.ve;

import consent.ConfigProvider;
import consent.ConsentFormException;
import consent.ConsentInfo;
import consent.ConsentSettings;
import consent.ConsentSource;
import consent.ConsentStateSource;
import consent.ConsentStore;
import consent.ConsentUtils;
import consent.DebugGeography;
import consent.DisplayCutoutRect;
import consent.Provider;

import consentdebug.ConsentStatus;

import consentid.ConsentId;

import dates.DateFormatter;

import app.camera.capture.ConsentConfig;

import device.DeviceInfo;

import executor.ExecutorSource;

import gallery.ImageItem;
import gallery.ImageList;
import gallery.ImageSort;

import gmsbase.ServiceException;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.media.ImageConfig;

import mediastore.MediaStoreUri;

import mediation.EventListener;

import org.json.JSONArray;
import org.json.JSONObject;

import pairs.Pair;

import params.RequestParams;

import pool.ListNode;

import request.FragmentStatusSetupBinding;

import storage.StorageKey;

import text.StringUtil;

public final class PixHelper implements ExecutorSource, ConsentSource, ConsentStateSource {
    /**
     * Depending on the constructor, holds a log prefix, a method name, an Application, a video
     * controller, a SparseArray of list nodes, a list of names or a provider.
     */
    public Object tag;
    /**
     * Depending on the constructor, serves as the gallery Context, the required return type for
     * findMethod, the lock for the video methods, the head of the linked list, or the list of
     * second sort keys.
     */
    public Object context;
    /**
     * Depending on the constructor, holds the selected-item keys, parameter types, video
     * callbacks, the tail of the linked list, an Executor, or a provider.
     */
    public Object items;

    /**
     * Leaves all three fields null; buildRequestInfo uses such an instance as a plain record for
     * the package name, label and version code.
     */
    public PixHelper(Object obj) {}

    public PixHelper(String interstitialAdString, AdSettings externalWinnerSettings, AdListener listener) {
        this.tag = interstitialAdString;
        context = externalWinnerSettings;
        items = listener;
    }

    /**
     * Gallery setup: the class's simple name becomes the prefix of every loadImages log line. The
     * empty list in items later holds the keys of selected items, which loadImages matches
     * against.
     */
    public PixHelper(Context context) {
        this.context = context;
        String simpleName = PixHelper.class.getSimpleName();
        this.tag = simpleName;
        Log.v("Pix logs", aq0.y(" initiated", simpleName));
        items = new ArrayList<>();
    }

    public PixHelper(CustomEventAdapter customEventAdapter, CustomEventAdapter customEventAdapter1, EventListener customEventListener) {
        items = customEventAdapter;
        this.tag = customEventAdapter1;
        context = customEventListener;
    }

    /**
     * Keeps the editor view in tag and another helper in context, with items left null.
     */
    public PixHelper(PhotoEditorView context, PixHelper photoEditor) {
        aq0.h(context, "mPhotoEditorView");
        this.tag = context;
        this.context = photoEditor;
    }

    /**
     * Describes a method for findMethod: tag is the name, items the exact parameter types, and
     * context the required return type, where null accepts any return type.
     */
    public PixHelper(Class cls, String name, Class... parameterTypes) {
        this.context = cls;
        this.tag = name;
        items = parameterTypes;
    }

    /**
     * The code picks which fields to allocate. 4 gives the three parallel lists that insertSorted
     * needs. 2 gives a plain lock object for the video methods. 16 fills context and items with a
     * list and a stack. Any other value, such as 0, puts an empty SparseArray in tag and leaves
     * context and items null, which is the starting state of an empty list for enqueue and
     * addLink.
     */
    public PixHelper(int i) {
        switch (i) {
            case 16:
                context = new ArrayList();
                items = new Stack<>();
                break;
            case 4:
                tag = new ArrayList();
                context = new ArrayList();
                items = new ArrayList();
                break;
            case 2:
                context = new Object();
                break;
            default:
                tag = new SparseArray();
                break;
        }
    }

    /**
     * General form of the constructor; build() expects three providers here, and getExecutor
     * expects an Executor in items.
     */
    public PixHelper(Object tag, Object context, Object mRewardAdEventFirer) {
        this.tag = tag;
        this.context = context;
        items = mRewardAdEventFirer;
    }

    public PixHelper(ve interstitialAd, Context applicationContext, Uri mUrl) {
        tag = interstitialAd;
        context = applicationContext;
        items = mUrl;
    }

    /**
     * Needs a non-null lock in context, such as the one from PixHelper(2). If callbacks were
     * stored before the controller arrived, they are passed on now, so the two setters can be
     * called in either order.
     */
    public final void setVideoController(VideoController videoController) {
        synchronized (context) {
            tag = videoController;
            i90 callbacks = (i90) items;
            if (callbacks != null) {
                setVideoLifecycleCallbacks(callbacks);
            }
        }
    }

    /**
     * The callbacks are stored before the controller is tried, so a later setVideoController still
     * hands them over. A RemoteException is only logged, and the stored callbacks are kept.
     */
    public final void setVideoLifecycleCallbacks(i90 videoLifecycleCallbacks) {
        synchronized (context) {
            items = videoLifecycleCallbacks;
            VideoController videoController = (VideoController) tag;
            if (videoController != null) {
                try {
                    videoController.setVideoLifecycleCallbacks(new VideoLifecycleWrapper(videoLifecycleCallbacks));
                } catch (RemoteException e) {
                    Logger.warn("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    /**
     * Needs an Application in tag, an AdIdProvider in context and a ConsentStore in items. The
     * binding it returns collects the debug settings, application ID, ad ID, stored consent
     * values, locale, device model, screen size and cutouts, package details and SDK version.
     */
    public final FragmentStatusSetupBinding buildRequestInfo(Activity activity, RequestParams requestInfo) throws ConsentFormException {
        ConsentStatus consentStatus = requestInfo.debugSettings;
        // Without explicit debug settings, debug mode turns on if the device counts as a debug
        // device, if its ID is in the configured device list, or if forceDebug is set.
        if (consentStatus == null) {
            ConsentConfig consentConfig = new ConsentConfig((Application) tag);
            Context configContext = (Context) consentConfig.context;
            Collection deviceIds = (List) consentConfig.deviceIds;
            boolean debugEnabled = ConsentUtils.isDebugDevice() || deviceIds.contains(ConsentUtils.getDeviceId(configContext)) || consentConfig.forceDebug;
            consentStatus = new ConsentStatus(debugEnabled, consentConfig);
        }
        FragmentStatusSetupBinding binding = new FragmentStatusSetupBinding();
        String appId = requestInfo.appId;
        // An application ID passed in the request takes precedence. Otherwise it is read from the
        // manifest meta-data, and a missing one ends the request with ConsentFormException code 3.
        if (TextUtils.isEmpty(appId)) {
            BaseBundle metaData = null;
            try {
                metaData = ((Application) tag).getPackageManager().getApplicationInfo(((Application) tag).getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException exception) {
                // Without meta-data the application ID stays empty.
            }
            if (metaData != null) {
                appId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            }
            if (TextUtils.isEmpty(appId)) {
                throw new ConsentFormException(3, "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
            }
        }
        binding.appId = appId;
        AdIdProvider adIdProvider = (AdIdProvider) context;
        Pair adIdPair;
        // A failed ad-id lookup is logged and leaves adId and limitAdTracking unset rather than
        // failing the whole request.
        try {
            AdvertisingIdInfo adIdInfo = AdvertisingIdReader.read((Application) adIdProvider.application);
            adIdPair = new Pair(adIdInfo.id, adIdInfo.limitAdTracking);
        } catch (IOException | ServiceException exception) {
            Log.d("UserMessagingPlatform", "Failed to get ad id.", exception);
            adIdPair = null;
        }
        if (adIdPair != null) {
            binding.limitAdTracking = adIdPair.second;
            binding.adId = adIdPair.first;
        }
        List<DebugGeography> debugFlags;
        // Debug flags apply only in debug mode. Geography 1 adds the EEA override, 2 adds the
        // non-EEA override, and any other value adds neither; the preview flag is always added.
        // For example, geography 2 gives [GEO_OVERRIDE_NON_EEA, PREVIEWING_DEBUG_MESSAGES].
        if (!consentStatus.debugEnabled) {
            debugFlags = Collections.emptyList();
        } else {
            ArrayList<DebugGeography> flags = new ArrayList<>();
            int debugGeography = consentStatus.debugGeography;
            if (debugGeography == 1) {
                flags.add(DebugGeography.GEO_OVERRIDE_EEA);
            } else if (debugGeography == 2) {
                flags.add(DebugGeography.GEO_OVERRIDE_NON_EEA);
            }
            flags.add(DebugGeography.PREVIEWING_DEBUG_MESSAGES);
            debugFlags = flags;
        }
        binding.debugFlags = debugFlags;
        binding.storedValues = ((ConsentStore) items).getValues();
        binding.requestOption = requestInfo.requestOption;
        int sdkVersion = Build.VERSION.SDK_INT;
        binding.languageTag = Locale.getDefault().toLanguageTag();
        com.facebook.imageformat.d_2 deviceData = new com.facebook.imageformat.d_2(5);
        deviceData.d = sdkVersion;
        deviceData.c = Build.MODEL;
        deviceData.b = 2;
        binding.deviceData = deviceData;
        Configuration config = ((Application) tag).getResources().getConfiguration();
        ((Application) tag).getResources().getConfiguration();
        // Screen width and height come in dp from the application configuration, with density from
        // its display metrics.
        DeviceInfo deviceInfo = new DeviceInfo(15);
        deviceInfo.widthDp = config.screenWidthDp;
        deviceInfo.heightDp = config.screenHeightDp;
        deviceInfo.density = ((Application) tag).getResources().getDisplayMetrics().density;
        List<DisplayCutoutRect> vector;
        // Cutouts are read only on API 28 and above, and only when an activity is given whose
        // decor view has root insets. A null at any step of that chain gives an empty list, and
        // null bounding rects are skipped.
        if (sdkVersion >= 28) {
            Window window = (activity == null) ? null : activity.getWindow();
            View decor = (window == null) ? null : window.getDecorView();
            WindowInsets windowInsets = (decor == null) ? null : decor.getRootWindowInsets();
            DisplayCutout display = (windowInsets == null) ? null : windowInsets.getDisplayCutout();
            if (display != null) {
                androidx.emoji2.text.b_2.x(display);
                ArrayList insetsRect = new ArrayList();
                for (Rect rect : display.getBoundingRects()) {
                    if (rect != null) {
                        DisplayCutoutRect cutoutRect = new DisplayCutoutRect();
                        cutoutRect.left = rect.left;
                        cutoutRect.right = rect.right;
                        cutoutRect.top = rect.top;
                        cutoutRect.bottom = rect.bottom;
                        insetsRect.add(cutoutRect);
                    }
                }
                vector = insetsRect;
            } else {
                vector = Collections.emptyList();
            }
        } else {
            vector = Collections.emptyList();
        }
        deviceInfo.cutouts = vector;
        binding.screenInfo = deviceInfo;
        Application application = (Application) tag;
        PackageInfo packageInfo = null;
        try {
            packageInfo = ((Application) tag).getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException exception) {
            // Without package info no version is reported.
        }
        // The version code is stored as a decimal string. On API 28 and above it is the long
        // version code; if the package lookup failed, items stays null.
        PixHelper appInfo = new PixHelper((Object) null);
        appInfo.tag = application.getPackageName();
        CharSequence applicationLabel = ((Application) tag).getPackageManager().getApplicationLabel(((Application) tag).getApplicationInfo());
        appInfo.context = applicationLabel != null ? applicationLabel.toString() : null;
        if (packageInfo != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                appInfo.items = Long.toString(packageInfo.getLongVersionCode());
            } else {
                appInfo.items = Long.toString(packageInfo.versionCode);
            }
        }
        binding.appInfo = appInfo;
        ImageConfig sdkInfo = new ImageConfig(1);
        // The reported SDK version is a fixed string, not read from any build data.
        sdkInfo.version = "2.0.0";
        binding.sdkInfo = sdkInfo;
        return binding;
    }

    /**
     * Moves the node to the head of a doubly linked list, where context is the head and items is
     * the tail. A node that is already the head is left alone. Any other node is unlinked first,
     * so it never appears twice. In an empty list the node becomes both head and tail.
     */
    public final void addLink(ListNode node) {
        if ((ListNode) context == node) {
            return;
        }
        removeLink(node);
        ListNode head = (ListNode) context;
        if (head == null) {
            context = node;
            items = node;
            return;
        }
        node.next = head;
        head.prev = node;
        context = node;
    }

    /**
     * Joins the node's neighbours to each other and clears its own links, moving the head or tail
     * pointer when the node was one of them. For A<->B<->C, removing B gives A.next = C and C.prev
     * = A. A node that is not in the list only has its null links cleared.
     */
    public final synchronized void removeLink(ListNode node) {
        ListNode prev = node.prev;
        ListNode next = node.next;
        if (prev != null) {
            prev.next = next;
        }
        if (next != null) {
            next.prev = prev;
        }
        node.prev = null;
        node.next = null;
        if (node == (ListNode) context) {
            context = next;
        }
        if (node == (ListNode) items) {
            items = prev;
        }
    }

    /**
     * Finds or creates the node for key n in the SparseArray in tag, appends the value to that
     * node's queue and moves the node to the head. The most recently used key therefore sits at
     * the head and the least recently used at the tail.
     */
    public final synchronized void enqueue(int n, Object value) {
        ListNode e = ((SparseArray<ListNode>) tag).get(n);
        if (e == null) {
            e = new ListNode(n, new LinkedList());
            ((SparseArray<ListNode>) tag).put(n, e);
        }
        e.values.addLast(value);
        addLink(e);
    }

    /**
     * Handles the actions "write" and "clear" against the Application in tag and the ConsentStore
     * in context. Any other action returns false. Both known actions return true even when single
     * keys fail, since those failures are only logged.
     */
    @Override
    public final boolean addStorageEntries(String action, JSONObject args) {
        int actionIndex = -1;
        // The hash switch only narrows the choice and the equals check confirms it, so an action
        // with a matching hash but different text keeps index -1.
        switch (action.hashCode()) {
            case 94746189:
                if (action.equals("clear")) {
                    actionIndex = 1;
                }
                break;
            case 113399775:
                if (action.equals("write")) {
                    actionIndex = 0;
                }
                break;
        }
        switch (actionIndex) {
            case 0: {
                Application application = (Application) tag;
                // One editor is opened per preferences file, so every key bound for the same file
                // is applied together.
                HashMap<String, SharedPreferences.Editor> editorsPerFile = new HashMap<>();
                Iterator<String> keyIterator = args.keys();
                while (keyIterator.hasNext()) {
                    String str = keyIterator.next();
                    Object object = args.opt(str);
                    String objectString = String.valueOf(object);
                    Log.d("UserMessagingPlatform", new StringBuilder(23 + String.valueOf(str).length() + objectString.length()).append("Writing to storage: [").append(str).append("] ").append(objectString).toString());
                    boolean saved = false;
                    // A null StorageKey means the key has no storage location, so the key is
                    // logged as failed and not recorded.
                    StorageKey key = com.bumptech.glide.c_2.s0((Context) application, str);
                    if (key != null) {
                        String preferencesFile = key.fileName;
                        if (!editorsPerFile.containsKey(preferencesFile)) {
                            editorsPerFile.put(preferencesFile, ((Context) application).getSharedPreferences(preferencesFile, Context.MODE_PRIVATE).edit());
                        }
                        SharedPreferences.Editor storageEditor = editorsPerFile.get(preferencesFile);
                        // Only integer, long, double, float, boolean and string values are stored.
                        // Doubles are narrowed to float, so 0.1 is saved as the nearest float
                        // value. Nested objects, arrays and JSON null count as failures.
                        if (object instanceof Integer) {
                            storageEditor.putInt(key.keyName, ((Integer) object).intValue());
                            saved = true;
                        } else if (object instanceof Long) {
                            storageEditor.putLong(key.keyName, ((Long) object).longValue());
                            saved = true;
                        } else if (object instanceof Double) {
                            storageEditor.putFloat(key.keyName, ((Double) object).floatValue());
                            saved = true;
                        } else if (object instanceof Float) {
                            storageEditor.putFloat(key.keyName, ((Float) object).floatValue());
                            saved = true;
                        } else if (object instanceof Boolean) {
                            storageEditor.putBoolean(key.keyName, ((Boolean) object).booleanValue());
                            saved = true;
                        } else if (object instanceof String) {
                            storageEditor.putString(key.keyName, (String) object);
                            saved = true;
                        }
                    }
                    // Names of keys that were written go into the store's writtenValues. After the
                    // loop they are saved as the "written_values" string set, which is applied
                    // before the data editors.
                    if (saved) {
                        ((ConsentStore) context).writtenValues.add(str);
                    } else {
                        String errorMessage = String.valueOf(str);
                        Log.d("UserMessagingPlatform", errorMessage.length() != 0 ? "Failed writing key: ".concat(errorMessage) : new String("Failed writing key: "));
                    }
                }
                ConsentStore consentStore = (ConsentStore) context;
                consentStore.preferences.edit().putStringSet("written_values", consentStore.writtenValues).apply();
                for (SharedPreferences.Editor storageEditor : editorsPerFile.values()) {
                    storageEditor.apply();
                }
                return true;
            }
            case 1: {
                // Clearing expects a non-empty "keys" array. Without one, the arguments are only
                // logged and true is still returned. Empty strings are skipped, and duplicates
                // merge in the set.
                JSONArray jsonKeys = args.optJSONArray("keys");
                if (jsonKeys != null && jsonKeys.length() != 0) {
                    Set<String> keys = new HashSet<>();
                    int count = jsonKeys.length();
                    int i = 0;
                    while (i < count) {
                        String key = jsonKeys.optString(i);
                        if (TextUtils.isEmpty(key)) {
                            Log.d("UserMessagingPlatform", new StringBuilder(46).append("Action[clear]: empty key at index: ")
                                    .append(i)
                                    .toString());
                        } else {
                            keys.add(key);
                        }
                        ++i;
                    }
                    Application application = (Application) tag;
                    HashMap<String, SharedPreferences.Editor> editorsPerFile = new HashMap<>();
                    for (String str : keys) {
                        StorageKey storageKey = com.bumptech.glide.c_2.s0((Context) application, str);
                        if (storageKey == null) {
                            String keyError = String.valueOf(str);
                            Log.d("UserMessagingPlatform", keyError.length() != 0 ? "clearKeys: unable to process key: ".concat(keyError) : new String("clearKeys: unable to process key: "));
                        } else {
                            String preferencesFile = storageKey.fileName;
                            if (!editorsPerFile.containsKey(preferencesFile)) {
                                editorsPerFile.put(preferencesFile, ((Context) application).getSharedPreferences(preferencesFile, Context.MODE_PRIVATE)
                                        .edit());
                            }
                            // Removes the mapped key name from its file; "written_values" is not
                            // changed here.
                            editorsPerFile.get(preferencesFile).remove(storageKey.keyName);
                        }
                    }
                    for (SharedPreferences.Editor storageEditor : editorsPerFile.values()) {
                        storageEditor.apply();
                    }
                } else {
                    String keysError = String.valueOf(args.toString());
                    Log.d("UserMessagingPlatform", keysError.length() != 0 ? "Action[clear]: wrong args.".concat(keysError) : new String("Action[clear]: wrong args."));
                }
                return true;
            }
        }
        return false;
    }

    /* Keeps the names ordered by the first value, then by the second one. */
    public final void insertSorted(String string, double a, double b) {
        // Needs the three lists from PixHelper(4) at equal lengths: names in tag, first values in
        // items, second values in context. The loop stops at the first pair that sorts after (a,
        // b), so equal pairs keep their insertion order. With first values [1.0, 2.0] and second
        // values [5.0, 3.0], inserting (2.0, 1.0) passes index 0 and stops at 1 because 1.0 < 3.0.
        int i = 0;
        while (i < ((List) tag).size()) {
            double aa = (Double) ((List) items).get(i);
            double bb = (Double) ((List) context).get(i);
            if (a < aa || (aa == a && b < bb)) {
                break;
            }
            ++i;
        }
        ((List) tag).add(i, string);
        ((List) items).add(i, Double.valueOf(a));
        ((List) context).add(i, Double.valueOf(b));
    }

    /**
     * Unlike invokeMethodQuietly, a method that cannot be found raises AssertionError. A failure
     * inside the called method reaches the caller as the InvocationTargetException itself, not its
     * cause.
     */
    public final Object invokeMethod(Object obj, Object... objs) {
        Method method = findMethod(obj.getClass());
        if (method != null) {
            try {
                return method.invoke(obj, objs);
            } catch (IllegalAccessException illegalAccessException) {
                AssertionError assertionError = new AssertionError((Object) ("Unexpectedly could not call: " + method));
                assertionError.initCause(illegalAccessException);
                throw assertionError;
            } catch (InvocationTargetException invocationTargetException) {
                // Passed on as is, although this method declares no checked exceptions.
                throw rethrow(invocationTargetException);
            }
        }
        String message = (String) tag;
        throw new AssertionError((Object) ("Method " + message + " not supported for object " + obj));
    }

    /**
     * A missing or inaccessible method is silently ignored. A RuntimeException thrown by the
     * target is rethrown unwrapped, and any other throwable is wrapped in AssertionError.
     */
    public final void invokeMethodQuietly(Object obj, Object... objs) {
        try {
            Method method = findMethod(obj.getClass());
            if (method != null) {
                try {
                    method.invoke(obj, objs);
                } catch (IllegalAccessException e) {
                    // An inaccessible method is skipped.
                }
            }
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            } else {
                AssertionError assertionError = new AssertionError((Object) "Unexpected exception");
                assertionError.initCause(targetException);
                throw assertionError;
            }
        }
    }

    /**
     * Returns null when the name is null, when no public method matches the name and parameter
     * types, or when the return type does not fit the type in context. With String.class in
     * context, a method returning String is accepted and one returning CharSequence is rejected.
     */
    public final Method findMethod(Class cls) {
        String methodName = (String) tag;
        if (methodName == null) {
            return null;
        }
        Method declaredMethod;
        try {
            declaredMethod = cls.getMethod(methodName, (Class[]) items);
        } catch (NoSuchMethodException e) {
            return null;
        }
        if ((declaredMethod.getModifiers() & Modifier.PUBLIC) == 0) {
            return null;
        }
        if (context == null) {
            return declaredMethod;
        }
        if (((Class) context).isAssignableFrom(declaredMethod.getReturnType())) {
            return declaredMethod;
        }
        return null;
    }

    @Override
    public final Executor getExecutor() {
        // Returns whatever Executor the three-argument constructor put in items.
        return (Executor) items;
    }

    @Override
    public final Object build() {
        // Each provider is asked once per call, so every build() gets whatever instances the
        // providers hand out at that moment.
        ConsentStore consentStore = (ConsentStore) ((Provider) tag).get();
        ConsentId consentId = ((ConfigProvider) (Provider) context).get();
        ConsentInfo consentInfo = (ConsentInfo) ((Provider) items).get();
        return new ConsentSettings(consentStore, consentId, consentInfo);
    }

    /**
     * The unchecked cast to T is erased at runtime, so any throwable, checked ones included,
     * leaves a method that does not declare it. The return type only lets callers write throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /* Bits of defaults select the default start (1), end (2) and mode (4). */
    public static ImageList loadImages(PixHelper helper, int start, int end, ImageSort mode, int defaults) {
        int requestedEnd = 0;
        if ((defaults & 1) != 0) {
            start = 0;
        }
        if ((defaults & 2) == 0) {
            requestedEnd = end;
        }
        ImageSort sortMode;
        if ((defaults & 4) != 0) {
            sortMode = ImageSort.All;
        } else {
            sortMode = mode;
        }
        // With bit 2 set, or an end of 0, requestedEnd is 0, which later means read to the last
        // row. A start of 0 reads from the first row.
        aq0.h(sortMode, "mode");
        Context context = (Context) helper.context;
        aq0.h(context, "<this>");
        int ordinal = sortMode.ordinal();
        // Ordinal 1 selects media_type 1, ordinal 2 selects media_type 3, and any other mode
        // selects both; rows come newest first by date_modified.
        String selection = ordinal != 1 ? ordinal != 2 ? "media_type=1 OR media_type=3" : "media_type=3" : "media_type=1";
        Cursor cursor = context.getContentResolver().query(MediaStoreUri.uri, MediaStoreUri.projection, selection, null, "date_modified DESC");
        Log.v("Pix logs", (String) helper.tag + " retrieved images from " + start + " to " + requestedEnd + " and size " + (cursor == null ? null : Integer.valueOf(cursor.getCount())));
        ArrayList images = new ArrayList<>();
        String header = "";
        ArrayList selected = new ArrayList<>();
        if (cursor != null) {
            try {
                int typeColumn = cursor.getColumnIndex("media_type");
                int idColumn = cursor.getColumnIndex("_id");
                int dateColumn = cursor.getColumnIndex("date_modified");
                // A start past the row count returns two empty lists; the finally block still
                // closes the cursor.
                if (start > cursor.getCount()) {
                    return new ImageList(new ArrayList(), new ArrayList());
                }
                int last;
                if (requestedEnd == 0) {
                    last = cursor.getCount();
                } else {
                    last = requestedEnd;
                }
                // An end beyond the rows left after start is clamped to the row count.
                if (cursor.getCount() - start < requestedEnd) {
                    last = cursor.getCount();
                }
                // When last falls below start, it is moved past it. With 100 rows, a start of 60
                // and an end of 30, last becomes 30 + 61 = 91, so rows 60 to
                // 90 are read.
                if (last < start) {
                    last += start + 1;
                }
                // A page that starts later takes its first header from the start row's date, so a
                // date group carried over from the previous page does not get a second header.
                if (start == 0) {
                    cursor.moveToFirst();
                } else {
                    cursor.moveToPosition(start);
                    Resources resources = ((Context) helper.context).getResources();
                    aq0.g(resources, "context.resources");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(cursor.getLong(dateColumn) * 1000);
                    header = DateFormatter.formatDate(resources, calendar);
                }
                synchronized ((Context) helper.context) {
                    Log.e("Pix logs", (String) helper.tag + " start " + start + " till end " + last);
                    // position starts at start and each header also uses one value. With a start
                    // of 0, the first row opens a header, so position becomes 1 and the first
                    // photo gets position 1, the next photo 2.
                    if (start < last) {
                        int position = start;
                        do {
                            // start doubles as the loop counter, so the loop runs last minus start
                            // times and advances the cursor once per pass.
                            start++;
                            try {
                                Uri uri;
                                try {
                                    // If a URI cannot be built, Uri.EMPTY is used and the item is
                                    // still added.
                                    uri = Uri.withAppendedPath(MediaStoreUri.uri, aq0.y(cursor.getInt(idColumn), ""));
                                } catch (Exception uriException) {
                                    Log.e("Pix logs", (String) helper.tag + " Exception " + uriException.getMessage());
                                    uri = Uri.EMPTY;
                                }
                                Resources resources = ((Context) helper.context).getResources();
                                aq0.g(resources, "context.resources");
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(1000 * cursor.getLong(dateColumn));
                                String date = DateFormatter.formatDate(resources, calendar);
                                int mediaType = cursor.getInt(typeColumn);
                                // A header item opens each new date group.
                                if (!StringUtil.equals(header, aq0.y(date, ""), true)) {
                                    header = aq0.y(date, "");
                                    position++;
                                    String headerTitle = aq0.y(date, "");
                                    images.add(new ImageItem(headerTitle, null, mediaType, 6));
                                }
                                aq0.g(uri, "path");
                                ImageItem item = new ImageItem(header, uri, String.valueOf(position), mediaType);
                                item.position = position;
                                // An item is marked selected when its key is in the helper's list
                                // of selected keys. Selected items are also collected in a
                                // separate list for the result.
                                if (((List) helper.items).contains(item.key)) {
                                    item.selected = true;
                                    selected.add(item);
                                }
                                position++;
                                images.add(item);
                            } catch (Exception itemException) {
                                // A row that fails is logged and skipped, and the cursor still
                                // advances to the next one.
                                itemException.printStackTrace();
                                Log.e("Pix logs", (String) helper.tag + " Exception " + itemException.getMessage());
                            }
                            cursor.moveToNext();
                        } while (start < last);
                    }
                    cursor.close();
                }
            } catch (CancellationException exception) {
                // Cancellation discards everything gathered and returns empty lists. Any other
                // exception keeps the items collected so far in the result.
                Log.e("Pix logs", (String) helper.tag + " CancellationException " + exception.getMessage());
                return new ImageList(new ArrayList(), new ArrayList());
            } catch (Exception exception) {
                Log.e("Pix logs", (String) helper.tag + " Exception " + exception.getMessage());
                exception.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return new ImageList(images, selected);
    }

}
