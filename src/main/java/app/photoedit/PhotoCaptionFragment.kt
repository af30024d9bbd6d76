/*
 * Loads a photo named in the fragment arguments into an editor view, lets the user edit it through
 * buttons and dialogs, and can save the edited image as a JPEG file. onCreateView inflates the
 * layout and builds the view binding, failing with the resource name of the first view it cannot
 * find. onViewCreated then reads the arguments, builds the PhotoEditor on the binding's editor
 * view, creates the three dialogs and attaches listener objects that call back into this fragment.
 * The binding and photoEditor fields are lateinit, so onCreateView and then onViewCreated must run
 * before anything else touches them.
 */
package app.photoedit

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import animation.PulseAnimator
import views.ViewFinder

import com.galnorio.WhatsUp.R
import com.galnorio.WhatsUp.database.entities.ChatMessage
import com.galnorio.WhatsUp.database.entities.ChatRecord
import com.bumptech.glide.Glide
import com.galnorio.WhatsUp.databinding.PhotoCaptionBinding

import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder

import java.io.File

/**
 * Implements the three listener interfaces so that it can be passed as this to the dialogs and to
 * the click, editor and save listeners it creates.
 */
class PhotoCaptionFragment : Fragment(), CaptionMediaListener, CaptionSaveListener, CaptionActionListener {

    /**
     * Assigned only inside onCreateView, and only when every looked-up view exists.
     */
    lateinit var binding: PhotoCaptionBinding
    /**
     * Built in onViewCreated; undo and saveEditedPhoto depend on it being set first.
     */
    lateinit var photoEditor: PhotoEditor
    /**
     * The three dialogs are created together in onViewCreated, and each gets this fragment as its
     * callback.
     */
    @JvmField var propertiesDialog : PropertiesDialog? = null
    @JvmField var shapesDialog : ShapesDialog? = null
    @JvmField var emojiDialog : EmojiDialog? = null
    @JvmField var chatModel: ChatRecord? = null
    lateinit var anim: PulseAnimator
    @JvmField var shapeBuilder: ShapeBuilder? = null
    @JvmField var attachedMessage: ChatMessage? = null

    @JvmField var isSending = false
    var mediaType: String? = null
    var mediaSize: String? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Checks the URL for video markers first, so "clip_image.mp4" gives "video". Only the "png"
     * match is case-sensitive: "a.PNG" falls through to the string "null", not a null value.
     */
    fun getMediaType(url: String?): String {
        return if (url != null && (url.contains("video", true) ||
                    url.contains("mp4", true))
        ) {
            "video"
        } else if (url != null && (url.contains("image", true) ||
                    url.contains("jpg", true) ||
                    url.contains("png", false))
        ) {
            "image"
        } else {
            "null"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_photo_caption, container, false)
        // Id of the view being looked up; reported if that view is missing
        var missingId = R.id.addEmo_caption
        // run is inline, so return@run leaves only this block and falls through to the throw
        // below, while the return at the end of the block returns from onCreateView itself.
        run {
            // Each nullable cast turns a missing view into null, which ends the block. A view of
            // the wrong type still throws ClassCastException. missingId is updated before each
            // lookup so that it names the view that failed.
            val addEmoCaption = ViewFinder.findChild(view, missingId) as ImageView? ?: return@run
            missingId = R.id.addText_caption
            val addTextCaption = ViewFinder.findChild(view, missingId) as ImageView? ?: return@run
            missingId = R.id.close_caption
            val closeCaption = ViewFinder.findChild(view, missingId) as ImageView? ?: return@run
            missingId = R.id.crop_caption
            val cropCaption = ViewFinder.findChild(view, missingId) as ImageView? ?: return@run
            missingId = R.id.currentStreamImage
            val currentStreamImage = ViewFinder.findChild(view, missingId) as PhotoEditorView? ?: return@run
            missingId = R.id.draw_caption
            val drawCaption = ViewFinder.findChild(view, missingId) as ImageView? ?: return@run
            missingId = R.id.frg_photo_edit_chat_name
            val frgPhotoEditChatName = ViewFinder.findChild(view, missingId) as TextView? ?: return@run
            missingId = R.id.frg_photo_edit_onetime_img
            val frgPhotoEditOnetimeImg = ViewFinder.findChild(view, missingId) as ImageView? ?: return@run
            missingId = R.id.photo_caption
            val photoCaption = ViewFinder.findChild(view, missingId) as ImageView? ?: return@run
            missingId = R.id.receiver_caption_img
            val receiverCaptionImg = ViewFinder.findChild(view, missingId) as ImageView? ?: return@run
            missingId = R.id.send_caption
            val sendCaption = ViewFinder.findChild(view, missingId) as ImageView? ?: return@run
            missingId = R.id.send_chat_lay
            val sendChatLay = ViewFinder.findChild(view, missingId) as RelativeLayout? ?: return@run
            missingId = R.id.sender_caption_img
            val senderCaptionImg = ViewFinder.findChild(view, missingId) as ImageView? ?: return@run
            missingId = R.id.write_caption
            val writeCaption = ViewFinder.findChild(view, missingId) as EditText? ?: return@run
            missingId = R.id.write_layout
            val writeLayout = ViewFinder.findChild(view, missingId) as ConstraintLayout? ?: return@run

            // The root must be a ConstraintLayout, because the inflated view is cast to one here.
            binding = PhotoCaptionBinding(
                view as ConstraintLayout,
                addEmoCaption,
                addTextCaption,
                closeCaption,
                cropCaption,
                currentStreamImage,
                drawCaption,
                frgPhotoEditChatName,
                frgPhotoEditOnetimeImg,
                photoCaption,
                receiverCaptionImg,
                sendCaption,
                sendChatLay,
                senderCaptionImg,
                writeCaption,
                writeLayout,
                1
            )

            return binding
                .root
        }
        // Reached only when a lookup returned null, so missingId holds that view's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every argument is optional except "chat". The cast to the non-null ChatRecord fails if
        // that argument is absent.
        val imagePath = arguments?.getString("imgUri")
        mediaType = arguments?.getString("type")
        mediaSize = arguments?.getString("size")
        chatModel = arguments?.getSerializable("chat") as ChatRecord
        attachedMessage = arguments?.getSerializable("attached_message") as ChatMessage?

        binding.frgPhotoEditChatName.text = chatModel?.name ?: chatModel?.phone

        // The five fonts are passed to the add-text listener below. Roboto is also the editor's
        // default text typeface.
        val baryndanFont = ResourcesCompat.getFont(requireActivity(), R.font.bryndan_write)
        val manoFont = ResourcesCompat.getFont(requireActivity(), R.font.robotomono_regular)
        val norineFont = ResourcesCompat.getFont(requireActivity(), R.font.norine_regular)
        val oswaldFont = ResourcesCompat.getFont(requireActivity(), R.font.oswaldheavy)
        val robotFont = ResourcesCompat.getFont(requireActivity(), R.font.roboto)
        val editorBuilder = PhotoEditor.Builder(requireActivity(), binding.currentStreamImage)
        // Text can be resized by pinching, and the source image is clipped to the editor view.
        editorBuilder.setPinchTextScalable(true)
        editorBuilder.setClipSourceImage(true)
        editorBuilder.setDefaultTextTypeface(robotFont)
        photoEditor = editorBuilder.build()

        // Fresh dialog instances are made on each view creation, replacing any earlier ones.
        propertiesDialog = PropertiesDialog()
        shapesDialog = ShapesDialog()
        emojiDialog = EmojiDialog()

        // Both avatar images pulse from the moment the view is created.
        anim = PulseAnimator()
        anim.pulse(binding.senderCaptionImg)
        anim.pulse(binding.receiverCaptionImg)

        // These are non-null here because they were assigned just above.
        propertiesDialog!!.callback = this
        shapesDialog!!.callback = this
        emojiDialog!!.callback = this


        // When imagePath is null, the toast is shown and the editor stays without a source image.
        imagePath?.let {
            Glide.with(binding.currentStreamImage).load(it)
                .into(binding.currentStreamImage.source)
        } ?: Toast.makeText(requireActivity(), "No Photo Selected", Toast.LENGTH_SHORT).show()

        // One CaptionClickListener class serves six buttons. The integer from 0 to 5 is what tells
        // the clicks apart inside that listener.
        binding.drawCaption.setOnClickListener(CaptionClickListener(this, 0))
        binding.addEmoCaption.setOnClickListener(CaptionClickListener(this, 1))
        // Kind 0 of CaptureClickListener is the add-text tool, with the five fonts it offers.
        binding.addTextCaption.setOnClickListener(
            CaptureClickListener(this, baryndanFont, manoFont, norineFont, oswaldFont, robotFont, 0)
        )
        binding.sendCaption.setOnClickListener(CaptionClickListener(this, 2))
        binding.senderCaptionImg.setOnClickListener(CaptionClickListener(this, 3))
        binding.receiverCaptionImg.setOnClickListener(CaptionClickListener(this, 4))
        binding.frgPhotoEditOnetimeImg.setOnClickListener(CaptionClickListener(this, 5))
        // Undo the last edit, and the brush sheet (colour, opacity and size of the current shape).
        binding.closeCaption.setOnClickListener { photoEditor.undo() }
        // The isAdded check keeps a second tap from showing a dialog that is already on screen,
        // which the fragment manager would reject.
        binding.photoCaption.setOnClickListener {
            propertiesDialog?.let { if (!it.isAdded) it.show(requireActivity().supportFragmentManager, it.tag) }
        }

        // Editor events are routed through a separate listener object that holds this fragment.
        val editorListener = EditorEventListener(this)
        photoEditor.setOnPhotoEditorListener(editorListener)

    }

    @JvmField var isViewOnce = false

    // Saves the edited photo as a full-quality JPEG in the app's "Photo" folder
    fun saveEditedPhoto(captureFrom: String?) {
        // The folder sits inside the app's external files area under "Photo" and is created on
        // first use.
        val folderPath = requireActivity()
            .getExternalFilesDir("Photo")?.absolutePath.toString()
        val saveNewPhotoFolder = File(folderPath)
        if (!saveNewPhotoFolder.exists()) {
            saveNewPhotoFolder.mkdirs()
        }
        // Names the file after the current time in milliseconds, so a second save makes a new file
        // rather than overwriting the first.
        val file =
            File(
                folderPath,
                "Photo." + System.currentTimeMillis() + ".jpg"
            )

        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The options are set on this builder, which then builds the settings used for the
        // save.
        val settingsBuilder = SaveSettings.Builder()
        // Clears the added views from the editor after saving and keeps transparency, then
        // compresses to JPEG at quality 100, the top of the 0 to 100 range.
        settingsBuilder.setClearViewsEnabled(true)
        settingsBuilder.setTransparencyEnabled(true)
        settingsBuilder.setCompressFormat(Bitmap.CompressFormat.JPEG)
        settingsBuilder.setCompressQuality(100)
        val saveSettings = settingsBuilder.build()

        // The outcome is reported to a PhotoSaveListener rather than returned. That listener also
        // receives captureFrom.
        photoEditor.saveAsFile(
            file.absolutePath,
            saveSettings,
            PhotoSaveListener(this, captureFrom)
        )
    }
}
