/*
 * Receives the results of the editor's activity-result launchers, with action telling what kind of
 * result obj holds. A picked content Uri or a returned string becomes the fragment's mediaUrl and
 * is previewed. Permission results either retry requestMedia or show a dialog whose Allow button
 * asks again through PermissionDialogListener. The casts depend on each instance being registered
 * with the matching contract: action 0 expects a Uri, 1 a Map of permission results, 2 an
 * ActivityResult, and any other value a Boolean.
 */
package app.status;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.chat.click.DismissListener;
import com.google.android.gms.internal.ads.aq0;

import java.util.Map;

public final class PickerResultListener implements ActivityResultCallback {
    public final StatusEditFragment fragment;
    public final int action;

    public PickerResultListener(StatusEditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.action) {
            case 0: {
                Uri uri = (Uri) obj;
                int ignored = StatusEditFragment.ZERO;
                aq0.h(this.fragment, "this$0");
                // A null Uri, as when the picker closes without a choice, leaves the fragment
                // unchanged.
                if (uri != null) {
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION; taking it persistently
                    // keeps the Uri readable after a restart, which matters because mediaUrl is
                    // saved as a string.
                    this.fragment.requireActivity().getContentResolver().takePersistableUriPermission(uri, 1);
                    this.fragment.mediaUrl = uri.toString();
                    this.fragment.loadMediaPreview(uri.toString());
                    return;
                }
                return;
            }
            case 1: {
                Map map = (Map) obj;
                int ignored = StatusEditFragment.ZERO;
                aq0.h(this.fragment, "this$0");

                Object videoGranted = map.get("android.permission.READ_MEDIA_VIDEO");
                Boolean granted = Boolean.TRUE;

                // requestMedia is retried only when both the video and the image entries compare
                // equal to TRUE; otherwise the explanation dialog is shown.
                if (aq0.b(videoGranted, granted) && aq0.b(map.get("android.permission.READ_MEDIA_IMAGES"), granted))
                    this.fragment.requestMedia();
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireContext());
                    builder.setTitle("Wait a minute");
                    builder.setMessage("You will not be able to pick video because this features requires a permission that denied.");
                    // This branch passes action 0 and the single-permission branch passes 1, but
                    // PermissionDialogListener runs the same request for both.
                    builder.setPositiveButton("Allow", new PermissionDialogListener(this.fragment, 0));
                    builder.setNegativeButton("Don't care", new DismissListener(7));
                    builder.show();
                }
                return;
            }
            case 2: {
                ActivityResult result = (ActivityResult) obj;
                int ignored = StatusEditFragment.ZERO;
                aq0.h(this.fragment, "this$0");
                aq0.h(result, "result");

                Intent data = result.getData();
                String message = data != null ? data.getStringExtra("result") : null;

                // -1 is Activity.RESULT_OK; any other code only shows a toast, Failed for 64 and
                // Task Cancelled otherwise, and mediaUrl keeps its old value.
                if (result.getResultCode() != -1) {
                    String toastText = result.getResultCode() == 64 ? "Failed" : "Task Cancelled";
                    Toast.makeText(this.fragment.requireActivity(), toastText, 0).show();
                } else {
                    // On success the result extra becomes mediaUrl, and it is null when the Intent
                    // or the extra is absent.
                    this.fragment.mediaUrl = message;
                    this.fragment.loadMediaPreview(message);
                }
                return;
            }
            default: {
                Boolean isGranted = (Boolean) obj;
                int ignored = StatusEditFragment.ZERO;
                aq0.h(this.fragment, "this$0");

                aq0.g(isGranted, "isGranted");
                // The single-permission result either retries the media request or offers to ask
                // again.
                if (isGranted) {
                    this.fragment.requestMedia();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireContext());
                    builder.setTitle("Wait a minute");
                    builder.setMessage("You will not be able to pick video because this features requires a permission that denied.");
                    builder.setPositiveButton("Allow", new PermissionDialogListener(this.fragment, 1));
                    builder.setNegativeButton("Don't care", new DismissListener(8));
                    builder.show();
                }
            }
        }
    }
}
