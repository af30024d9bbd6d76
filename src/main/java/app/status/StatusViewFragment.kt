/*
 * Builds one StoryItem per status of the group passed in the arguments, picking the text, image or
 * video layout and its duration. It then hands the list and the container to a StoryView that
 * plays it. The three layouts are inflated once and shared, so every story of a kind reuses the
 * same view. The seen-count row opens a dialog that pauses the story, and SeenCountClickListener
 * reads statusModel, lastIndex, storyView and b from this fragment to save the count and resume.
 */
package app.status

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.chat.click.DismissDialogListener
import app.story.StoryCallback
import app.story.StoryItem
import app.story.StoryView
import app.support.StatusTextBinding
import com.galnorio.WhatsUp.R
import com.galnorio.WhatsUp.database.entities.StatusGroup
import com.galnorio.WhatsUp.databinding.StatusImageBinding
import com.galnorio.WhatsUp.databinding.StatusVideoBinding
import com.galnorio.WhatsUp.databinding.StatusViewBinding
import kotlin.jvm.internal.Ref

/**
 * Plays one status group ("statusModel") as stories, one after another: text on its colour in its
 * font, an image, or a video, each with its time. StoryView marks each status viewed and saves the
 * group, and closes this screen after the last one. On one's own statuses the seen count shows, and
 * a tap on it edits it.
 */
class StatusViewFragment : Fragment(), StoryCallback {

    companion object {
        const val DEFAULT_INDEX = 0

        /** The time of a status as "5 minutes ago", "2 hours ago", "yesterday". */
        @JvmStatic
        fun formatRelativeTime(time: Long): String = DateUtils.getRelativeTimeSpanString(time).toString()

        /** Seconds a text or image status shows. */
        private const val STORY_SECONDS = 5

        /** Seconds a video status plays at most. */
        private const val VIDEO_SECONDS = 30
    }

    @JvmField
    val logTag = "StatusViewFragment"

    /** The group shown, read from the "statusModel" argument. */
    @JvmField
    var statusModel: StatusGroup? = null

    /** The StoryView playing the group, set by it when it shows a story. */
    @JvmField
    var storyView: StoryView? = null

    /** The index of the status shown, set by StoryView. */
    @JvmField
    var lastIndex = 0

    lateinit var b: StatusViewBinding
    lateinit var bText: StatusTextBinding
    lateinit var bImage: StatusImageBinding
    lateinit var bVideo: StatusVideoBinding

    override fun storyView(): StoryView? = storyView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        b = StatusViewBinding.inflate(inflater, container, false)
        // The story layouts are inflated with no parent, so they are free to be added to a
        // container later. Only b's root is returned as the fragment's view.
        bText = StatusTextBinding.inflate(inflater, null, false)
        bImage = StatusImageBinding.inflate(inflater, null, false)
        bVideo = StatusVideoBinding.inflate(inflater, null, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a "statusModel" argument the screen stays empty: no name, no listeners and no
        // stories.
        val group = arguments?.getSerializable("statusModel") as StatusGroup? ?: return
        statusModel = group
        // A group with no statusName shows its statusPhone instead.
        b.nameText.text = group.statusName ?: group.statusPhone
        b.myStatusLayout.setOnClickListener { showSeenCountDialog() }
        bVideo.mediaView.setOnTouchListener(StatusVideoTouchListener(this))
        val stories = ArrayList<StoryItem>()
        for (status in group.userStatusList) {
            // The same test as StoryView's: a media status is a video when its type names mp4 video.
            val type = if (status.type == "media") requireActivity().contentResolver.getType(Uri.parse(status.mediaUrl)).toString() else ""
            stories.add(
                when {
                    status.type == "text" -> StoryItem(bText.root, STORY_SECONDS)
                    type.contains("video") && type.contains("mp4") -> StoryItem(bVideo.root, VIDEO_SECONDS)
                    else -> StoryItem(bImage.root, STORY_SECONDS)
                }
            )
        }
        // A group with no statuses never creates a StoryView, so storyView stays null, and the
        // dialog's pause and the save listener's resume are both skipped.
        if (stories.isEmpty()) return
        val storyView = StoryView(requireContext(), stories, b.container, this)
        // Once the screen is on the window, so that the status is marked viewed as it shows.
        view.post { if (isAdded) storyView.showStory() }
    }

    /** ActionClickListener's kind 4, moved here: the seen-count dialog. */
    private fun showSeenCountDialog() {
        val y = this
        // The story is paused first so it does not advance while the seen-count dialog is
        // open.
        y.storyView?.pauseStory()
        val view = y.layoutInflater.inflate(R.layout.status_seen_count_dialog, null)
        val dialog = AlertDialog.Builder(y.requireActivity()).create()
        dialog.setView(view)
        val seenCount = view.findViewById<EditText>(R.id.status_seenCount_ed)
        val save = view.findViewById<Button>(R.id.status_seen_save)
        val cancel = view.findViewById<Button>(R.id.status_seen_cancel)
        // The EditText's Editable is passed rather than its string, so the save listener checks
        // whatever has been typed by the time Save is tapped.
        val text = seenCount.text
        val countRef = Ref.ObjectRef<String>()
        // The count starts at "0" and is passed by reference to the save listener.
        countRef.element = "0"
        save.setOnClickListener(SeenCountClickListener(text, countRef, y, dialog))
        cancel.setOnClickListener(DismissDialogListener(dialog, 1))
        dialog.show()
    }
}
