/*
 * Handles clicks for several unrelated screens with one listener class: kind picks a branch of
 * onClick, and target is the object that branch acts on. Each branch casts target to the type it
 * expects, so kind and target must match or the cast throws ClassCastException at click time. Some
 * branches only forward to the target, while others edit text fields or the photo editor's view
 * lists directly.
 */
package app.chat.click

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.galnorio.WhatsUp.ChatDetailsActivity
import com.galnorio.WhatsUp.R
import com.google.android.material.datepicker.l_2
import com.webtoonscorp.android.readmore.ReadMoreTextView
import app.pix.PixHelper
import app.photoedit.AddTextDialogFragment
import app.photoedit.EditorEventListener
import app.status.AddChatFragment
import app.status.ChatsFragment
import app.status.DialogClickListener
import app.status.SelectContactFragment
import app.status.StatusViewFragment
import app.status.WallpaperFragment
import app.support.AlertDialog2
import app.sync.SyncFragment
import app.sync.SyncClickListener
import app.launcher.SyncLauncher
import app.graphic.PixEditListener
import app.input.TapDetector
import app.input.TextInputHolder
import app.input.TextViewHolder
import app.media.VideoRequestBuilder
import app.request.CallRequest
import ja.burhanrashid52.photoeditor.PhotoEditorView
import java.util.Stack
import kotlin.jvm.internal.Ref

/**
 * Any kind without a branch of its own reaches the else branch and is treated as a
 * PixEditListener.
 */
class ActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 (copy the selected message's text) is ChatDetailsActivity.copyMessageText.
            1 -> {
                val t = target as AlertDialog2
                t.dismiss()
            }
            3 -> {
                val y = target as SelectContactFragment
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                y.requireActivity().onBackPressed()
            }
            4 -> {
                // Moved to StatusViewFragment.showSeenCountDialog.
            }
            // Kind 5 (pick the wallpaper from storage) is WallpaperFragment.pickFromStorage.
            // Kind 6 (the add-text dialog's Done) is app.photoedit.AddTextDoneListener.
            7 -> {
                val y = target as l_2
                y.s0()
                // The shrunk picker never gets past this call
                throw NullPointerException()
            }
            8 -> {
                val y = target as TextInputHolder
                // Nothing happens when the holder has no EditText; otherwise the text is emptied
                // before refresh runs.
                y.editText?.let { field ->
                    field.text?.clear()
                    y.refresh()
                }
            }
            9 -> {
                val y = target as TapDetector
                y.performTap()
            }
            10 -> {
                val y = target as TextViewHolder
                // The cursor end is read before the transformation is swapped and is set again
                // afterwards. selectionEnd is -1 when the field has no selection, and the check
                // below then skips setSelection.
                y.editText?.selectionEnd?.let { end ->
                    // Toggle between hidden and plain password text
                    y.editText!!.transformationMethod = if (y.editText?.transformationMethod is PasswordTransformationMethod) null else PasswordTransformationMethod.getInstance()
                    if (end >= 0) {
                        y.editText!!.setSelection(end)
                    }
                    y.refresh()
                }
            }
            11 -> {
                val y = target as ReadMoreTextView
                y.setExpanded(!y.t0)
            }
            12 -> {
                val y = target as SyncFragment
                val activity = y.requireActivity()
                val options = y.options
                // A new SyncClickListener of kind 0, bound to this fragment, goes to the launcher
                // with the fragment's adapter and options.
                val clicker = SyncClickListener(y, 0)
                val adapter = y.adapter
                SyncLauncher.launch(adapter, activity, options, clicker)
            }
            else -> {
                val y = target as PixEditListener
                // Removal runs only when a helper layout is present. Its context must be a
                // PixHelper whose context is the list of added views and whose items is a Stack.
                y.helper?.let { layout ->
                    val helper = layout.context as PixHelper
                    // A view that is not in the added list is left alone, so a second click on a
                    // view that was already removed does nothing.
                    if ((helper.context as List<View>).contains(y.view).not()) return
                    (layout.tag as PhotoEditorView).removeView(y.view)
                    val helper0 = layout.context as PixHelper
                    (helper0.context as MutableList<View>).remove(y.view)
                    val helper1 = layout.context as PixHelper
                    val stack = helper1.items as Stack<View>
                    stack.push(y.view)
                    val holder = layout.items as EditorEventListener?
                    if (holder != null) {
                        ((layout.context as PixHelper).context as List<View>).size
                    }
                }
            }
        }
    }
}
