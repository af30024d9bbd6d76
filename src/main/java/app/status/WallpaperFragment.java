package app.status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.click.ActionClickListener;
import app.chat2.CallListAdapter;
import app.chat2.WallpaperActions;
import app.chat3.ChatViewModel;
import app.chat3.PageSearchLoad;
import app.media.ImageHelper;

import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.aq0;

import ads.AdHelper;
import config.AdsConfig;
import contract.ImagePickerContract;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import data.DatabaseManager;
import databinding.StatusViewBinding;
import model.ChatRecord;
import result.ResultCallback;
import settings.AdsSettings;
import views.ViewFinder;

import java.util.ArrayList;

/**
 * Lets the user choose a chat wallpaper from a grid of default colors or from storage. It previews
 * whatever is already set on the chat passed in the arguments.
 */
public final class WallpaperFragment extends Fragment implements WallpaperActions {
    public static final int DEFAULT_ARG = 0;

    public StatusViewBinding binding;
    public String chatId;
    public Integer colorRes;
    /**
     * The picker launcher is created once per instance, in the constructor, and kept in a final
     * field, so it already exists when any view or click uses it.
     */
    public final androidx.activity.result.e_2 pickerLauncher;

    public WallpaperFragment() {
        ImagePickerContract contract = new ImagePickerContract();
        this.pickerLauncher = d0(new ResultCallback(13, this), contract);
    }

    @Override
    public final View L(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        aq0.h(layoutInflater, "inflater");
        View inflate = x().inflate(R.layout.fragment_wallpaper, (ViewGroup) null, false);
        // Each lookup stores its ID in id before the null check. When a view is absent, the
        // exception below then names exactly that view.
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
                                                            // The layout root must be a ConstraintLayout; any
                                                            // other root type fails this cast.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                            this.binding = new StatusViewBinding(constraintLayout, adView, lineOfView, saveButton, setDefaultText, solidColorText, recyclerView, toolbar, currentBgCard, currentBgText, currentSolidView, solidText, storageCard, storageImage);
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
        // Reached only when one of the required child views is missing from fragment_wallpaper.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void V(View view) {
        aq0.h(view, "view");
        ArrayList list = app.media.ColorPalette.defaultColors();
        Context context = g0();
        CallListAdapter adapter = new CallListAdapter(context, list, this);
        StatusViewBinding statusViewBinding = this.binding;
        if (statusViewBinding != null) {
            RecyclerView recyclerView = (RecyclerView) statusViewBinding.wallpaperRecyclerView;
            g0();
            // Three color tiles per row.
            recyclerView.setLayoutManager(new GridLayoutManager(3));
            recyclerView.setAdapter(adapter);
            // The chat arrives as the serializable "chat" argument. With no arguments or no such
            // entry, chatRecord is null and no preview is drawn, but the listeners below are still
            // attached with the null record.
            Bundle bundle = this.a0_3;
            ChatRecord chatRecord = (ChatRecord) (bundle != null ? bundle.getSerializable("chat") : null);
            if (chatRecord != null) {
                // A stored wallpaper URI takes precedence. The color is previewed only when no URI
                // is set, and with neither nothing is previewed.
                String uri = chatRecord.wallpaperUri;
                if (uri != null) {
                    StatusViewBinding imageBinding = this.binding;
                    if (imageBinding != null) {
                        ((SimpleDraweeView) imageBinding.storageImage).setImageURI(uri);
                    } else {
                        aq0.z("b");
                        throw null;
                    }
                } else {
                    Number number = chatRecord.wallpaperColor;
                    if (number != null) {
                        // wallpaperColor holds a color resource ID, not a packed color value,
                        // since it is resolved through getColor with the activity theme.
                        int intValue = number.intValue();
                        StatusViewBinding colorBinding = this.binding;
                        if (colorBinding != null) {
                            ((View) colorBinding.currentSolidView).setBackgroundColor(e0().getResources().getColor(intValue, e0().getTheme()));
                        } else {
                            aq0.z("b");
                            throw null;
                        }
                    }
                }
            }
            // The two ContactActionListener instances differ only in argument order: (fragment,
            // record) on the save button and (record, fragment) on the default-wallpaper text.
            // Swapping the order selects the other constructor.
            StatusViewBinding saveBinding = this.binding;
            if (saveBinding != null) {
                ((ImageView) saveBinding.saveWallpaperButton).setOnClickListener(new ContactActionListener(this, chatRecord));
                StatusViewBinding defaultBinding = this.binding;
                if (defaultBinding != null) {
                    ((TextView) defaultBinding.setDefaultWallpaperText).setOnClickListener(new ContactActionListener(chatRecord, this));
                    StatusViewBinding storageBinding = this.binding;
                    if (storageBinding != null) {
                        ((CardView) storageBinding.storageCard).setOnClickListener(new ActionClickListener(5, this));
                        AdsSettings adsSettings = AdsConfig.settings;
                        StatusViewBinding adBinding = this.binding;
                        if (adBinding != null) {
                            AdView adView = (AdView) adBinding.adViewWallpaper;
                            aq0.g(adView, "b.adViewWallpaper");
                            // The banner is requested on every view creation. The full ad is
                            // requested only when AdHelper.isAdLoaded reports false, so coming
                            // back does not request a second one.
                            AdHelper.loadBanner(adView);
                            if (!AdHelper.isAdLoaded()) {
                                AdHelper.loadAd(e0());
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
     * Reads chatId and colorRes at call time, and either may still be null. It passes them with
     * index to PageSearchLoad on the background dispatcher and returns before that work finishes.
     */
    public final void saveWallpaper(int index) {
        ChatViewModel chatViewModel = MainActivity.chatViewModel;
        ChatViewModel viewModel = DatabaseManager.getViewModel();
        String id = this.chatId;
        Integer color = this.colorRes;
        CoroutineLauncher.launch(aq0.a(CoroutineDispatchers.background), null, 0, new PageSearchLoad(viewModel, id, color, index, null), 3);
    }
}
