/*
 * Shows a fixed list of emoji strings in a five-column grid inside a bottom sheet. The list is
 * built once, when the class loads, and every sheet shares it. The sheet's view is inflated and
 * then filled by an EmojiAdapter that gets the dialog itself, so callback must be set by whoever
 * shows the sheet. Closing on a downward drag is hooked to the sheet's behavior when the dialog is
 * created.
 */
package app.photoedit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The caption editor's emoji sheet: a grid of emoji (EmojiAdapter); a tap puts the emoji on the
 * photo through callback (the caption editor) and closes the sheet. Dragged down, it closes
 * (SheetCallback 0).
 */
public final class EmojiDialog extends BottomSheetDialogFragment {
    /** The emoji offered, the same for every sheet. */
    public static final List<String> emojis;

    static {
        // Seventy code points, ten to a row; with five columns the grid has fourteen rows.
        int[] codePoints = {
                0x1F600, 0x1F601, 0x1F602, 0x1F923, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A,
                0x1F60B, 0x1F60E, 0x1F60D, 0x1F618, 0x1F617, 0x1F642, 0x1F917, 0x1F914, 0x1F610, 0x1F611,
                0x1F644, 0x1F60F, 0x1F623, 0x1F625, 0x1F62E, 0x1F62F, 0x1F62A, 0x1F62B, 0x1F634, 0x1F60C,
                0x1F61B, 0x1F61C, 0x1F61D, 0x1F612, 0x1F613, 0x1F614, 0x1F615, 0x1F632, 0x1F641, 0x1F616,
                0x1F61E, 0x1F61F, 0x1F624, 0x1F622, 0x1F62D, 0x1F626, 0x1F627, 0x1F628, 0x1F629, 0x1F62C,
                0x1F630, 0x1F631, 0x1F633, 0x1F635, 0x1F621, 0x1F620, 0x1F607, 0x1F920, 0x1F921, 0x1F925,
                0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F494, 0x1F525, 0x1F389, 0x2B50};
        List<String> list = new ArrayList<>();
        for (int codePoint : codePoints) {
            // Character.toChars gives a surrogate pair of two chars for code points above 0xFFFF
            // and a single char below it, so each entry is one whole character whatever its String
            // length.
            list.add(new String(Character.toChars(codePoint)));
        }
        // Unmodifiable, since this static list is shared by all sheets.
        emojis = Collections.unmodifiableList(list);
    }

    /** The caption editor the picked emoji goes to. */
    public CaptionSaveListener callback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.media_emoji_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.rvEmoji);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        recyclerView.setAdapter(new EmojiAdapter(this));
        // The grid's size does not depend on its items, so RecyclerView can skip re-measuring
        // itself when items change.
        recyclerView.setHasFixedSize(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass creates a BottomSheetDialog, so this cast holds; its behavior is where
        // the drag callback has to be registered.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getBehavior().addBottomSheetCallback(new SheetCallback(0, this));
        return dialog;
    }
}
