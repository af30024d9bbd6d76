/*
 * A bottom sheet with a horizontal color list and two sliders, opacity and size, that adjust the
 * drawing shape of the caption editor. Slider moves go through the callback field, cast to
 * PhotoCaptionFragment. Its shapeBuilder is updated and then set back on its photoEditor. Changes
 * made before the callback is assigned are dropped. Color picks are sent to a ColorSelectListener
 * of type 0 that holds this dialog.
 */
package app.photoedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import app.chat2.ColorPickerAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;

public final class PropertiesDialog extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Set by the caller; any non-null value must be a PhotoCaptionFragment, since
     * onProgressChanged casts it.
     */
    public CaptionMediaListener callback;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        aq0.h(layoutInflater, "inflater");
        // attachToRoot is false because the dialog framework adds the returned view to its own
        // container.
        return layoutInflater.inflate(R.layout.fragment_bottom_properties_dialog, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView;
        ColorPickerAdapter colorPickerAdapter;
        aq0.h(view, "view");
        View findViewById = view.findViewById(R.id.rvColors);
        aq0.g(findViewById, "view.findViewById(R.id.rvColors)");
        recyclerView = (RecyclerView) findViewById;
        // Both sliders report to this dialog, and onProgressChanged tells them apart by view id.
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.sbOpacity);
        SeekBar seekBar2 = (SeekBar) view.findViewById(R.id.sbSize);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar2.setOnSeekBarChangeListener(this);
        // Colors scroll horizontally, and a fixed size lets RecyclerView skip re-measuring itself
        // when its items change.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        // When getActivity returns null, the list gets a null adapter and shows no colors.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            colorPickerAdapter = new ColorPickerAdapter(activity);
        } else {
            colorPickerAdapter = null;
        }
        if (colorPickerAdapter != null) {
            // Type 0 marks the color choice as coming from this properties dialog.
            colorPickerAdapter.listener = new ColorSelectListener(this, 0);
        }
        recyclerView.setAdapter(colorPickerAdapter);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        aq0.h(seekBar, "seekBar");
        switch (seekBar.getId()) {
            // The slider value is written to opacity unscaled. Passing the builder to the drawing
            // view again applies it. A null callback or shapeBuilder drops the change.
            case R.id.sbOpacity:
                CaptionMediaListener captionMediaListener = this.callback;
                if (captionMediaListener != null) {
                    PhotoCaptionFragment photoCaptionFragment = (PhotoCaptionFragment) captionMediaListener;
                    ShapeBuilder shapeBuilder = photoCaptionFragment.shapeBuilder;
                    if (shapeBuilder != null) {
                        shapeBuilder.withShapeOpacity(i);
                        PhotoEditor photoEditor2 = photoCaptionFragment.photoEditor;
                        if (photoEditor2 != null) {
                            photoEditor2.setShape(shapeBuilder);
                            return;
                        }
                        // A null photoEditor ends in an exception.
                        aq0.z("photoEditor");
                        throw null;
                    }
                    return;
                }
                return;
            // Follows the same path as opacity but writes the raw progress as the shape size; for
            // example, progress 25 sets size 25.
            case R.id.sbSize:
                CaptionMediaListener captionMediaListener2 = this.callback;
                if (captionMediaListener2 != null) {
                    PhotoCaptionFragment photoCaptionFragment2 = (PhotoCaptionFragment) captionMediaListener2;
                    ShapeBuilder shapeBuilder2 = photoCaptionFragment2.shapeBuilder;
                    if (shapeBuilder2 != null) {
                        shapeBuilder2.withShapeSize(i);
                        PhotoEditor photoEditor3 = photoCaptionFragment2.photoEditor;
                        if (photoEditor3 != null) {
                            photoEditor3.setShape(shapeBuilder2);
                            return;
                        }
                        aq0.z("photoEditor");
                        throw null;
                    }
                    return;
                }
                return;
            default:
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
