/*
 * Switches an app component, given by its class, on or off through the package manager and logs
 * the outcome. Any exception from the package manager is caught and logged with the class name, so
 * callers never see a failure and get no result to check.
 */
package app.system;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import runtime.Logger;

public abstract class ComponentStateHelper {

    public static final String TAG = Logger.makeTag("PackageManagerHelper");

    public static void setComponentEnabled(@NonNull Context context, @NonNull Class<?> cls, boolean enabled) {
        String state = enabled ? "enabled" : "disabled";

        try
        {
            // DONT_KILL_APP asks the system to apply the new state without stopping the running
            // app.
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, cls.getName()),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            );

            Logger.get().log(TAG, String.format("%s %s", cls.getName(), state));
        }
        catch (Exception exception) {
            Logger.get().log(TAG, String.format("%s could not be %s", cls.getName(), state), exception);
        }
    }
}
