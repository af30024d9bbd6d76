// Stand-in for the Pix picker's screen (io.ak1.pix.ui.PixFragment), under the name
// PickMediaActivity uses. It lists the device's images and videos from MediaStore, newest first,
// in a grid of options.spanCount columns (the "param_pix" argument, a PickerConfig); a tap picks
// one item and hands its content URI to the result callback. The camera row holds only the
// shutter: the camera stand-in has no device, so the shutter captures nothing (see
// camera.ImageSource).
package picker;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.photoedit.CaptureClickListener;
import binding.GridLayoutBinding;
import capture.ImageModel;
import grid.GridHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pickeroptions.PickerConfig;

public class PickMediaFragment extends Fragment {
    private final Function1<? super PickResult, Unit> resultCallback;
    /** The listed media, newest first. */
    public final List<Uri> media = new ArrayList<>();
    public RecyclerView grid;
    public ImageView shutter;

    public PickMediaFragment() {
        this(null);
    }

    public PickMediaFragment(Function1<? super PickResult, Unit> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PickerConfig options = requireArguments().getParcelable("param_pix");
        if (options == null) {
            options = new PickerConfig();
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        root.setClickable(true);

        grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), Math.max(1, options.spanCount)));
        loadMedia();
        grid.setAdapter(new MediaAdapter());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        FrameLayout controls = new FrameLayout(requireContext());
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        shutter = new ImageView(requireContext());
        shutter.setImageResource(android.R.drawable.ic_menu_camera);
        controls.addView(shutter, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        ImageView sendButton = new ImageView(requireContext());
        sendButton.setImageResource(android.R.drawable.ic_menu_send);
        sendButton.setVisibility(View.GONE);
        controls.addView(sendButton, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(controls, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));

        // The shutter: no camera device, so no image source; a capture is never made.
        GridHolder holder = new GridHolder(new GridLayoutBinding(sendButton));
        SavedPhotoPick captured = new SavedPhotoPick();
        shutter.setOnClickListener(new CaptureClickListener(options, new ImageModel(), holder, null, shutter, captured, 1));
        return root;
    }

    /** A photo the camera saved would be picked like a listed one. */
    private final class SavedPhotoPick implements kotlin.jvm.functions.Function2<Integer, Uri, Unit> {
        @Override
        public Unit invoke(Integer kind, Uri uri) {
            pick(uri);
            return Unit.INSTANCE;
        }
    }

    private void pick(Uri uri) {
        if (resultCallback != null) {
            resultCallback.invoke(new PickResult(Collections.singletonList(uri)));
        }
    }

    /** Lists the images and the videos of MediaStore's file table, newest first. */
    private void loadMedia() {
        media.clear();
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE};
        String selection = MediaStore.Files.FileColumns.MIME_TYPE + " LIKE 'image/%' OR "
                + MediaStore.Files.FileColumns.MIME_TYPE + " LIKE 'video/%'";
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Files.getContentUri("external"),
                projection, selection, null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                boolean video = cursor.getString(1).startsWith("video/");
                Uri table = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                media.add(ContentUris.withAppendedId(table, cursor.getLong(0)));
            }
        }
    }

    private final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            int side = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / Math.max(1, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount()) : ViewGroup.LayoutParams.WRAP_CONTENT;
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
            ImageView preview = new ImageView(parent.getContext());
            preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView videoMark = new TextView(parent.getContext());
            videoMark.setText("\u25B6");
            videoMark.setTextColor(Color.WHITE);
            cell.addView(videoMark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Uri uri = media.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            Glide.with(cell).load(uri).centerCrop().into((ImageView) cell.getChildAt(0));
            cell.getChildAt(1).setVisibility(uri.toString().contains("/video/") ? View.VISIBLE : View.GONE);
            // Any tap picks its item at once, whatever allowMultiple and maxSelect say; Pix lets
            // several items be selected before sending.
            cell.setOnClickListener(v -> pick(uri));
        }

        @Override
        public int getItemCount() {
            return media.size();
        }
    }
}
