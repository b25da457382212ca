/*
 * Asks for runtime permissions without a launcher registered in advance. request registers a
 * one-off launcher under a fresh key, shows the reason once if any permission is still missing,
 * then launches the system request. The result callback unregisters the launcher and calls
 * onGranted only when every permission came back granted.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;

/**
 * Asks for runtime permissions through the activity's permission request; onGranted() runs once
 * all of them are granted.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public interface Callback {
        void onGranted();
    }

    /** context must be the activity; when a permission is missing, reason is shown before asking. */
    public static void request(Context context, String reason, Callback callback, String... permissions) {
        ComponentActivity activity = (ComponentActivity) context;
        // The key is different on each call, so repeated requests do not replace each other in the
        // registry.
        String key = "permission#" + System.nanoTime();
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> results) -> {
                    // Unregistering first frees the key whatever the outcome, so each launcher
                    // serves exactly one request.
                    launcher[0].unregister();
                    // an empty answer means the request was cancelled
                    if (results.size() == permissions.length && !results.containsValue(false)) {
                        callback.onGranted();
                    }
                });
        // The reason toast appears at most once, on the first missing permission.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
                break;
            }
        }
        // Launched even when every permission is already granted; the system then answers all true
        // and onGranted runs.
        launcher[0].launch(permissions);
    }
}
