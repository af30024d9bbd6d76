/*
 * Shows a full-screen text-entry dialog for the photo editor and hands the finished text, colour
 * and font back through colorListener. show packs the starting text and colour into arguments.
 * onViewCreated reads them back, builds a horizontal swatch row and one radio button per font, and
 * opens the keyboard. AddTextDoneListener then hides the keyboard, dismisses the dialog and
 * reports non-empty text. colorListener is not set here; while it is null, Done reports nothing.
 */
package app.photoedit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ColorPickerAdapter
import com.galnorio.WhatsUp.R

/**
 * The caption editor's add-text dialog: the text, its colour (a swatch row) and one of the five
 * fonts; Done hands them to colorListener (a TextEditListener) and closes.
 */
class AddTextDialogFragment : DialogFragment() {
    /**
     * Set in onViewCreated and read by AddTextDoneListener to hide the keyboard.
     */
    @JvmField var inputMethodManager: InputMethodManager? = null
    @JvmField var inputEditText: EditText? = null
    /**
     * A packed colour int, not a resource id: it goes straight to setTextColor and to updateText.
     */
    @JvmField var colorCode = 0
    @JvmField var colorListener: TextEditListener? = null
    /** The chosen font's name, or null for the editor's default one. */
    @JvmField var fontName: String? = null

    companion object {
        const val TAG = "AddTextDialogFragment"
        const val EXTRA_INPUT_TEXT = "extra_input_text"
        const val EXTRA_COLOR_CODE = "extra_color_code"

        /** The five fonts by the names TypefaceTextListener knows them by. */
        @JvmField val FONTS = linkedMapOf(
            "baryndan" to R.font.bryndan_write,
            "mano" to R.font.robotomono_regular,
            "norine" to R.font.norine_regular,
            "oswald" to R.font.oswaldheavy,
            "robot" to R.font.roboto
        )

        @JvmStatic
        fun show(activity: AppCompatActivity, inputText: String, colorCode: Int): AddTextDialogFragment {
            val fragment = AddTextDialogFragment()
            // Arguments are restored when the fragment is re-created, unlike plain fields, so the
            // text and colour travel this way.
            fragment.arguments = Bundle().apply {
                putString(EXTRA_INPUT_TEXT, inputText)
                putInt(EXTRA_COLOR_CODE, colorCode)
            }
            fragment.show(activity.supportFragmentManager, TAG)
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog's window exists. The full-size layout with a
        // transparent background lets the inflated layout fill the screen without the default
        // dialog frame.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.media_add_text_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        inputEditText = view.findViewById(R.id.add_text_edit_text)
        inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // getInt returns 0 when the key is absent, and 0 as a colour is fully transparent.
        colorCode = requireArguments().getInt(EXTRA_COLOR_CODE)
        inputEditText!!.setText(requireArguments().getString(EXTRA_INPUT_TEXT))
        inputEditText!!.setTextColor(colorCode)

        val colors = view.findViewById<RecyclerView>(R.id.add_text_color_picker_recycler_view)
        colors.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        colors.setHasFixedSize(true)
        val colorPickerAdapter = ColorPickerAdapter(activity)
        colorPickerAdapter.listener = ColorSelectListener(this, 2)
        colors.adapter = colorPickerAdapter

        // One button per font, each shown in its own font.
        val fonts = view.findViewById<RadioGroup>(R.id.add_text_fonts)
        for ((name, font) in FONTS) {
            val button = RadioButton(activity)
            button.text = name
            // The tag carries the font name so the checked-change listener can map the checked id
            // back to a FONTS key.
            button.tag = name
            button.setTextColor(Color.WHITE)
            button.typeface = ResourcesCompat.getFont(activity, font)
            fonts.addView(button)
        }
        // Lookup is by the checked id. A cleared group (id -1) finds no view, so fontName becomes
        // null and the typeface is reset to the default.
        fonts.setOnCheckedChangeListener { group, checkedId ->
            fontName = group.findViewById<View>(checkedId)?.tag as String?
            inputEditText!!.typeface = fontName?.let { ResourcesCompat.getFont(activity, FONTS.getValue(it)) }
        }

        view.findViewById<View>(R.id.add_text_done_tv).setOnClickListener(AddTextDoneListener(this))
        inputEditText!!.requestFocus()
        // Opens the keyboard for the focused field; Done hides it again.
        inputMethodManager!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}

/** The add-text dialog's Done button (ActionClickListener's kind 6, moved here). */
class AddTextDoneListener(val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
                // target must be the AddTextDialogFragment that created this listener.
                val dialog = target as AddTextDialogFragment
                val imm = dialog.inputMethodManager
                // The keyboard is hidden with the clicked view's token before the dialog is
                // dismissed. This throws if inputMethodManager is null.
                imm!!.hideSoftInputFromWindow(v.windowToken, 0)
                dialog.dismiss()
                // The text is read after dismiss, from the EditText reference the dialog kept.
                val text = dialog.inputEditText!!.text.toString()
                // Empty input closes the dialog without calling updateText.
                if (!TextUtils.isEmpty(text)) {
                    dialog.colorListener?.updateText(dialog.fontName, dialog.colorCode, text)
                }
    }
}
