/*
 * Screen for choosing a chat wallpaper from a grid of solid colours or from an image picked from
 * storage, with controls to save it. onCreateView binds the layout by hand. onViewCreated fills
 * the colour grid, shows the chat's current wallpaper from the ChatRecord argument, wires the
 * save, default and storage controls, and loads a banner ad. wallpaperUri and colorRes hold the
 * pending choice: a picker result replaces wallpaperUri and clears colorRes, and saveWallpaper
 * reads both when called. The picker launcher is registered in the constructor, because the
 * Activity Result API requires registration before the fragment is created.
 */
package app.status;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.WallpaperActions;
import app.chat2.WallpaperColorAdapter;
import app.chat3.ChatViewModel;
import app.chat3.SaveWallpaperKt;

import com.galnorio.WhatsUp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.aq0;

import ads.AdsConfig;
import app.database.DatabaseManager;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import consent.AdHelper;
import com.galnorio.WhatsUp.databinding.WallpaperBinding;
import views.ViewFinder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

public final class WallpaperFragment extends Fragment implements WallpaperActions {
    public static final int DEFAULT_ARG = 0;

    /**
     * Set in onCreateView. Every later access checks it for null, and no view is touched when it
     * is unset.
     */
    public WallpaperBinding binding;
    /**
     * URI string of the chosen image, or null. A storage pick sets it and clears colorRes.
     */
    public String wallpaperUri;
    /**
     * Colour resource id of the chosen solid colour, or null; it is resolved with getColor when
     * shown.
     */
    public Integer colorRes;
    public final ActivityResultLauncher<Intent> pickerLauncher;

    public WallpaperFragment() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Results from any launch of pickerLauncher come back to onPickerResult.
        this.pickerLauncher = registerForActivityResult(contract, this::onPickerResult);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        aq0.h(layoutInflater, "inflater");
        // Inflated with the fragment's own getLayoutInflater rather than the inflater passed in,
        // and with no parent, so no layout params from the container are applied here; the
        // framework attaches the returned root.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_wallpaper, (ViewGroup) null, false);
        // id is updated before each lookup, so that if a lookup fails, the error message names the
        // view that was missing.
        int id = R.id.adView_wallpaper;
        AdView adView = (AdView) ViewFinder.findChildViewById(inflate, id);
        if (adView != null) {
            id = R.id.line_of_view;
            View lineOfView = ViewFinder.findChildViewById(inflate, id);
            if (lineOfView != null) {
                id = R.id.save_wallpaper;
                ImageView saveButton = (ImageView) ViewFinder.findChildViewById(inflate, id);
                if (saveButton != null) {
                    id = R.id.setDefaultWallpaper;
                    TextView setDefaultText = (TextView) ViewFinder.findChildViewById(inflate, id);
                    if (setDefaultText != null) {
                        id = R.id.solidColorText;
                        TextView solidColorText = (TextView) ViewFinder.findChildViewById(inflate, id);
                        if (solidColorText != null) {
                            id = R.id.wallpaper_recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, id);
                            if (recyclerView != null) {
                                id = R.id.wallpaper_toolbar;
                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(inflate, id);
                                if (toolbar != null) {
                                    id = R.id.wl_currentBg;
                                    CardView currentBgCard = (CardView) ViewFinder.findChildViewById(inflate, id);
                                    if (currentBgCard != null) {
                                        id = R.id.wl_currentBg_txt;
                                        TextView currentBgText = (TextView) ViewFinder.findChildViewById(inflate, id);
                                        if (currentBgText != null) {
                                            id = R.id.wl_current_Solid;
                                            View currentSolidView = ViewFinder.findChildViewById(inflate, id);
                                            if (currentSolidView != null) {
                                                id = R.id.wl_solid_txt;
                                                TextView solidText = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                if (solidText != null) {
                                                    id = R.id.wl_storage;
                                                    CardView storageCard = (CardView) ViewFinder.findChildViewById(inflate, id);
                                                    if (storageCard != null) {
                                                        id = R.id.wl_storage_img;
                                                        SimpleDraweeView storageImage = (SimpleDraweeView) ViewFinder.findChildViewById(inflate, id);
                                                        if (storageImage != null) {
                                                            // The root is cast to ConstraintLayout and the
                                                            // binding is built only when all thirteen child
                                                            // views are found.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                            this.binding = new WallpaperBinding(constraintLayout, adView, lineOfView, saveButton, setDefaultText, solidColorText, recyclerView, toolbar, currentBgCard, currentBgText, currentSolidView, solidText, storageCard, storageImage);
                                                            aq0.g(constraintLayout, "b.root");
                                                            return constraintLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached at the first missing view, while id still holds that view's id. For example, a
        // layout without wl_storage reports that id's resource name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        aq0.h(view, "view");
        // The default palette feeds the adapter, and this fragment is passed as its
        // WallpaperActions.
        ArrayList list = app.media.ColorPalette.defaultColors();
        Context context = requireContext();
        WallpaperColorAdapter adapter = new WallpaperColorAdapter(context, list, this);
        WallpaperBinding statusViewBinding = this.binding;
        if (statusViewBinding != null) {
            RecyclerView recyclerView = (RecyclerView) statusViewBinding.wallpaperRecyclerView;
            // Three swatches per row.
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
            recyclerView.setAdapter(adapter);
            Bundle bundle = getArguments();
            // The chat record comes from the arguments under the key chat. With no arguments or no
            // such entry it is null, and both save listeners below receive null.
            ChatRecord chatRecord = (ChatRecord) (bundle != null ? bundle.getSerializable("chat") : null);
            if (chatRecord != null) {
                // Save keeps the chat's wallpaper until another one is picked.
                wallpaperUri = chatRecord.wallpaperUri;
                colorRes = chatRecord.wallpaperColor;
                String uri = chatRecord.wallpaperUri;
                // A stored image URI wins over a stored colour: the solid swatch is painted only
                // when wallpaperUri is null.
                if (uri != null) {
                    WallpaperBinding imageBinding = this.binding;
                    if (imageBinding != null) {
                        ((SimpleDraweeView) imageBinding.storageImage).setImageURI(uri);
                    } else {
                        aq0.z("b");
                        throw null;
                    }
                } else {
                    Number number = chatRecord.wallpaperColor;
                    if (number != null) {
                        // wallpaperColor is treated as a colour resource id and resolved with the
                        // activity's theme.
                        int intValue = number.intValue();
                        WallpaperBinding colorBinding = this.binding;
                        if (colorBinding != null) {
                            ((View) colorBinding.currentSolidView).setBackgroundColor(requireActivity().getResources().getColor(intValue, requireActivity().getTheme()));
                        } else {
                            aq0.z("b");
                            throw null;
                        }
                    }
                }
            }
            // The two WallpaperSaveListener instances differ only in argument order: (fragment,
            // record) on the save button and (record, fragment) on the default-wallpaper text.
            // Swapping the order selects the other constructor.
            WallpaperBinding saveBinding = this.binding;
            if (saveBinding != null) {
                ((ImageView) saveBinding.saveWallpaperButton).setOnClickListener(new WallpaperSaveListener(this, chatRecord));
                WallpaperBinding defaultBinding = this.binding;
                if (defaultBinding != null) {
                    ((TextView) defaultBinding.setDefaultWallpaperText).setOnClickListener(new WallpaperSaveListener(chatRecord, this));
                    WallpaperBinding storageBinding = this.binding;
                    // Tapping the storage card hands this fragment to
                    // WallpaperPickerKt.pickFromStorage.
                    if (storageBinding != null) {
                        ((CardView) storageBinding.storageCard).setOnClickListener(v -> WallpaperPickerKt.pickFromStorage(this));
                        AdsConfig adsSettings = AdsConfig.INSTANCE;
                        WallpaperBinding adBinding = this.binding;
                        if (adBinding != null) {
                            AdView adView = (AdView) adBinding.adViewWallpaper;
                            aq0.g(adView, "b.adViewWallpaper");
                            // The banner loads on every view creation. loadAd is called only when
                            // AdHelper.isAdLoaded is false, so an ad that is already loaded is not
                            // requested again.
                            AdHelper.loadBanner(adView);
                            if (!AdHelper.isAdLoaded()) {
                                AdHelper.loadAd(requireActivity());
                                return;
                            }
                            return;
                        }
                        aq0.z("b");
                        throw null;
                    }
                    aq0.z("b");
                    throw null;
                }
                aq0.z("b");
                throw null;
            }
            aq0.z("b");
            throw null;
        }
        aq0.z("b");
        throw null;
    }

    /**
     * Reads wallpaperUri and colorRes at call time; either may be null. It passes them with
     * index to saveWallpaper on the background dispatcher and returns before that work finishes.
     */
    public final void saveWallpaper(int index) {
        // DatabaseManager.getInstance supplies the ChatViewModel that the save routine writes
        // through.
        ChatViewModel viewModel = DatabaseManager.getInstance();
        // Local copies keep a later pick from changing what this launch saves.
        String id = this.wallpaperUri;
        Integer color = this.colorRes;
        // A fresh scope is created on each call and is not tied to the fragment's lifecycle, so
        // the save continues after the fragment is destroyed. For example, two quick saves start
        // two independent coroutines.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> SaveWallpaperKt.saveWallpaper(viewModel, id, color, index, c));
    }

    /**
     * The picker's result: on RESULT_OK the picked image becomes the selection (wallpaperUri holds
     * its URI) and shows in the storage card; otherwise a toast says why nothing was picked.
     */
    public final void onPickerResult(ActivityResult input) {
        WallpaperFragment fragment = this;
        ActivityResult result = input;
        int defaultArg = WallpaperFragment.DEFAULT_ARG;
        aq0.h(fragment, "this$0");
        aq0.h(result, "result");
        // Stays null unless the error result carries an extra.error string.
        String errorMessage = null;
        int resultCode = result.getResultCode();
        Intent intent = result.getData();
        // -1 is Activity.RESULT_OK. Any other code shows a toast and leaves the current selection
        // unchanged.
        if (resultCode != -1) {
            FragmentActivity context = fragment.requireActivity();
            String message;
            // Code 64 is handled as an error whose text may come from extra.error, falling back to
            // Unknown Error!; every other non-OK code reads as a cancel.
            if (resultCode != 64) {
                message = "Task Cancelled";
            } else {
                if (intent != null) {
                    errorMessage = intent.getStringExtra("extra.error");
                }
                message = errorMessage != null ? errorMessage : "Unknown Error!";
            }
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, message, 0).show();
            return;
        } else {
            Uri data;
            if (intent != null) {
                data = intent.getData();
            } else {
                data = null;
            }
            // A null data URI cannot reach the fields, since data.toString() would throw before
            // wallpaperUri changes.
            aq0.e(data);
            fragment.wallpaperUri = data.toString();
            // Clearing colorRes leaves the image as the only pending choice, so a later save
            // passes a null colour.
            fragment.colorRes = null;
            WallpaperBinding binding = fragment.binding;
            if (binding == null) {
                aq0.z("b");
                throw null;
            }
            ((SimpleDraweeView) binding.storageImage).setImageURI(data);
            return;
        }
    }
}
