/*
 * A bottom sheet for choosing the shape to draw, with a radio group of shape kinds, a horizontal
 * color list, and opacity and size sliders. Radio changes go to a CheckedChangeListener of mode 4,
 * and colors go to a ColorSelectListener of type 1; both hold this dialog. Slider moves go through
 * the callback, cast to PhotoCaptionFragment, and update its shapeBuilder before setting it again
 * on its photoEditor. When no callback is set, they are ignored.
 */
package app.photoedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import app.chat2.ColorPickerAdapter;
import app.status.CheckedChangeListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;

public final class ShapesDialog extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Must be a PhotoCaptionFragment when set, since onProgressChanged casts it.
     */
    public CaptionActionListener callback;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        aq0.h(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_bottom_shapes_dialog, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView;
        aq0.h(view, "view");
        View findViewById = view.findViewById(R.id.shapeColors);
        aq0.g(findViewById, "view.findViewById(R.id.shapeColors)");
        recyclerView = (RecyclerView) findViewById;
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.shapeOpacity);
        SeekBar seekBar2 = (SeekBar) view.findViewById(R.id.shapeSize);
        ((RadioGroup) view.findViewById(R.id.shapeRadioGroup)).setOnCheckedChangeListener(new CheckedChangeListener(4, this));
        seekBar.setOnSeekBarChangeListener(this);
        seekBar2.setOnSeekBarChangeListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // list never gets a null adapter.
        FragmentActivity activity = requireActivity();
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(activity);
        colorPickerAdapter.listener = new ColorSelectListener(this, 1);
        recyclerView.setAdapter(colorPickerAdapter);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        aq0.h(seekBar, "seekBar");
        int id = seekBar.getId();
        // The opacity case is handled after this block, and only the size slider is handled inside
        // it.
        if (id != R.id.shapeOpacity) {
            if (id == R.id.shapeSize) {
                CaptionActionListener captionActionListener = this.callback;
                if (captionActionListener != null) {
                    PhotoCaptionFragment photoCaptionFragment = (PhotoCaptionFragment) captionActionListener;
                    ShapeBuilder shapeBuilder = photoCaptionFragment.shapeBuilder;
                    if (shapeBuilder != null) {
                        // Written unscaled. A null callback or shapeBuilder drops the change
                        // without error.
                        shapeBuilder.withShapeSize(i);
                        PhotoEditor photoEditor3 = photoCaptionFragment.photoEditor;
                        if (photoEditor3 != null) {
                            photoEditor3.setShape(shapeBuilder);
                            return;
                        }
                        // A null photoEditor ends in an exception.
                        aq0.z("photoEditor");
                        throw null;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // For opacity, the raw progress becomes the shape opacity, so progress 60 sets opacity 60,
        // and then the builder is reapplied.
        CaptionActionListener captionActionListener2 = this.callback;
        if (captionActionListener2 != null) {
            PhotoCaptionFragment photoCaptionFragment2 = (PhotoCaptionFragment) captionActionListener2;
            ShapeBuilder shapeBuilder2 = photoCaptionFragment2.shapeBuilder;
            if (shapeBuilder2 != null) {
                shapeBuilder2.withShapeOpacity(i);
                PhotoEditor photoEditor4 = photoCaptionFragment2.photoEditor;
                if (photoEditor4 != null) {
                    photoEditor4.setShape(shapeBuilder2);
                    return;
                }
                aq0.z("photoEditor");
                throw null;
            }
            return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        aq0.h(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        aq0.h(seekBar, "seekBar");
    }
}
