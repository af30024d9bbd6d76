/*
 * Decides whether the current process is the app's main process by looking up the process name and
 * comparing it with a configured or default name. The private lookup tries three sources in turn
 * and gives up only when all fail. The public check uses whatever name the lookup finds, including
 * null.
 */
package app.system;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.List;

import runtime.Configuration;
import runtime.Logger;

public abstract class ProcessUtils {

    public static final String TAG = Logger.makeTag("ProcessUtils");

    /**
     * Returns null when neither reflection nor the running-process list yields a name.
     */
    private static @Nullable String getProcessName(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }

        // On older releases this reflective call is tried first; any throwable is logged and the
        // ActivityManager scan runs instead.
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader());
            Method method = cls.getDeclaredMethod("currentProcessName");

            method.setAccessible(true);
            Object result = method.invoke(null);

            // A non-String or null result also falls through to the scan.
            if (result instanceof String) {
                return (String) result;
            }
        }
        catch (Throwable th) {
            Logger.get().log(TAG, "Unable to check ActivityThread for processName", th);
        }

        // Fallback: Find process name using ActivityManager
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = null;

        if (activityManager != null)
        {
            List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();

            if (list != null) {
                // The first entry whose pid matches this process supplies the name.
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        }

        return processName;
    }

    public static boolean isMainProcess(@NonNull Context context, @NonNull Configuration config) {
        String processName = getProcessName(context);
        // The designated process name, if one is configured
        String mainProcess = config.getDefaultProcessName();

        // A configured name takes precedence; with none, the manifest's application process name
        // is the reference. TextUtils.equals treats two nulls as equal and null against any text
        // as unequal, so a lookup that found nothing is never main when a name is set.
        if (!TextUtils.isEmpty(mainProcess)) {
            return TextUtils.equals(processName, mainProcess);
        }
        return TextUtils.equals(processName, context.getApplicationInfo().processName);
    }
}
