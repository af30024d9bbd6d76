/*
 * Builds the status setup screen: a list of statuses, a banner ad, and buttons wired to
 * OptionClickListener. onCreateView binds ten required child views and throws a
 * NullPointerException naming the first one missing. onViewCreated attaches a StatusAdapter fed by
 * the status LiveData, loads the saved profile from shared preferences, sets the three click
 * listeners and requests ads. showAddStatusDialog opens a custom dialog whose list is filled from
 * the chat LiveData. openStatusEditor pushes a StatusEditFragment over the activity content, with
 * the chosen contact and status as arguments.
 */
package app.status;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.aq0;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import consent.AdHelper;
import app.chat.click.StatusActionClickListener;
import app.chat2.StatusAdapter;
import app.chat2.StatusListener;
import ads.AdsConfig;
import app.database.DatabaseManager;
import app.dispatch.StatusDispatchLambda;
import com.galnorio.WhatsUp.databinding.FragmentStatusSetupBinding;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.galnorio.WhatsUp.database.entities.UserStatus;
import app.profile.ProfileData;
import views.ViewFinder;
import app.chat3.ChatViewModel;

import com.google.gson.Gson;

public final class StatusSetupFragment extends Fragment implements StatusListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds the dialog most recently built by showAddStatusDialog; null until the first call.
     */
    public AlertDialog statusDialog;
    /**
     * Parsed from the "pSetting" preference in onViewCreated; stays null when that key is absent,
     * since Gson returns null for null input.
     */
    public ProfileData profile;
    public FragmentStatusSetupBinding binding;

    /**
     * Needs an existing view: getViewLifecycleOwner throws IllegalStateException before
     * onCreateView returns or after the view is destroyed.
     */
    public static final void showAddStatusDialog(StatusSetupFragment statusSetupFragment, String status) {
        statusSetupFragment.statusDialog = new AlertDialog.Builder(statusSetupFragment.requireContext(), R.style.Style_Custom_Dialog).create();
        LayoutInflater layoutInflater = statusSetupFragment.getLayoutInflater();
        // Inflated without a parent because the dialog adopts the view through setView.
        View view = layoutInflater.inflate(R.layout.addstatus_dailog_layout, null);
        AlertDialog alertDialog = statusSetupFragment.statusDialog;
        if (alertDialog != null) {
            alertDialog.setView(view);
        }
        // Both lookups go through the inflated dialog view, not through the fragment's binding.
        View findViewById = view.findViewById(R.id.addStatus_dialog_layout);
        aq0.g(findViewById, "view.findViewById(R.id.addStatus_dialog_layout)");
        RelativeLayout relativeLayout = (RelativeLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.addStatus_dialog_recyclerview);
        aq0.g(findViewById2, "view.findViewById(R.id.a\u2026atus_dialog_recyclerview)");
        RecyclerView recyclerView = (RecyclerView) findViewById2;
        // The status argument reaches the contact callback through textHolder.
        ChatTextHolder textHolder = new ChatTextHolder(statusSetupFragment, status);
        ChatViewModel chatViewModel = MainActivity.viewModel;
        // Every chat-list emission goes to StatusContactsCallback together with this dialog's text
        // holder and recycler view. Each call of this method adds one more observer.
        DatabaseManager.getInstance().observeChats().observe(statusSetupFragment.getViewLifecycleOwner(), new StatusContactsCallback(textHolder, recyclerView, statusSetupFragment)::invoke);
        // The dialog layout's listener receives mode 12 and the same status string.
        relativeLayout.setOnClickListener(new StatusActionClickListener(statusSetupFragment, 12, status));
        Dialog dialog = statusSetupFragment.statusDialog;
        // The dialog is shown only after the observer and the listener are in place.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        aq0.h(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_status_setup, container, false);
        // id tracks the lookup in progress, so the exception at the end names the view that was
        // not found.
        int id = R.id.adView_status_setup;
        View view = ViewFinder.findChildViewById(inflate, id);
        if (view != null) {
            AdView adView = (AdView) view;
            id = R.id.addStatus_empty_Layout;
            view = ViewFinder.findChildViewById(inflate, id);
            if (view != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.addStatus_fab_cam;
                view = ViewFinder.findChildViewById(inflate, id);
                if (view != null) {
                    FloatingActionButton fab = (FloatingActionButton) view;
                    id = R.id.addStatus_img_pencil;
                    view = ViewFinder.findChildViewById(inflate, id);
                    if (view != null) {
                        ImageView imageView = (ImageView) view;
                        id = R.id.addStatus_list_Layout;
                        view = ViewFinder.findChildViewById(inflate, id);
                        if (view != null) {
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                            id = R.id.addStatus_recyclerview_allStatus;
                            view = ViewFinder.findChildViewById(inflate, id);
                            if (view != null) {
                                RecyclerView recyclerView = (RecyclerView) view;
                                id = R.id.buyPro_StatusSetup;
                                view = ViewFinder.findChildViewById(inflate, id);
                                if (view != null) {
                                    ImageView imageView2 = (ImageView) view;
                                    id = R.id.imageView;
                                    view = ViewFinder.findChildViewById(inflate, id);
                                    if (view != null) {
                                        ImageView imageView5 = (ImageView) view;
                                        id = R.id.status_setup_toolbar;
                                        view = ViewFinder.findChildViewById(inflate, id);
                                        if (view != null) {
                                            Toolbar toolbar = (Toolbar) view;
                                            id = R.id.textView;
                                            view = ViewFinder.findChildViewById(inflate, id);
                                            if (view != null) {
                                                TextView textView = (TextView) view;
                                                // Reached only when all ten lookups succeed; the
                                                // root comes first, then the views in lookup order.
                                                binding = new FragmentStatusSetupBinding((ConstraintLayout) inflate, adView, constraintLayout, fab, imageView, constraintLayout2, recyclerView, imageView2, imageView5, toolbar, textView);
                                                ConstraintLayout root = (ConstraintLayout) binding.root;
                                                aq0.g(root, "b.root");
                                                return root;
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
        // Reached only through a failed lookup; getResourceName turns the tracked id into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Relies on onCreateView having set binding. Otherwise it ends at aq0.z("b").
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        aq0.h(view, "view");
        // requireContext throws IllegalStateException when the fragment is not attached.
        Context context = requireContext();
        // adapter stays local; the RecyclerView and the status observer are what keep it
        // referenced.
        StatusAdapter adapter = new StatusAdapter(context, this);
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) binding.addStatusRecycler;
        // The vertical orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The preferences file is named by the app_name string and opened in mode 0
        // (Context.MODE_PRIVATE); getString returns null when "pSetting" has never been saved.
        String pSettingDef = requireActivity().getSharedPreferences(requireActivity().getResources().getString(R.string.app_name), 0).getString("pSetting", null);
        // profile is null when pSetting is null; malformed JSON makes Gson throw
        // JsonSyntaxException here.
        profile = (ProfileData) new Gson().fromJson(pSettingDef, ProfileData.class);
        ChatViewModel chatViewModel = MainActivity.viewModel;
        // Status list changes reach this adapter through StatusDispatchLambda with 7.
        DatabaseManager.getInstance().observeStatus().observe(getViewLifecycleOwner(), new StatusDispatchLambda(this, 7, adapter)::invoke);
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        ((FloatingActionButton) binding.addStatusFab).setOnClickListener(new OptionClickListener(this, 0));
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        ((ImageView) binding.buyProIcon).setOnClickListener(new OptionClickListener(this, 1));
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        ((ImageView) binding.addStatusPencil).setOnClickListener(new OptionClickListener(this, 2));
        AdsConfig adsSettings = AdsConfig.INSTANCE;
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        AdView adView = (AdView) this.binding.adViewStatusSetup;
        aq0.g(adView, "b.adViewStatusSetup");
        // The banner is requested on every view setup. AdHelper.loadAd runs only when AdHelper
        // reports nothing loaded.
        AdHelper.loadBanner(adView);
        if (!AdHelper.isAdLoaded()) {
            AdHelper.loadAd(requireActivity());
        }
    }

    public final void openStatusEditor(String status, ChatRecord contact, UserStatus userStatus) {
        StatusEditFragment statusEditFragment = new StatusEditFragment();
        // putSerializable requires ChatRecord and UserStatus to be Serializable; a null for either
        // is stored as a null entry.
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", contact);
        bundle.putSerializable("userStatus", userStatus);
        bundle.putString("statusType", status);
        statusEditFragment.setArguments(bundle);
        // The activity's fragment manager is used, so the editor is not a child of this fragment.
        FragmentManager x = requireActivity().getSupportFragmentManager();
        x.getClass();
        FragmentTransaction a2 = x.beginTransaction();
        // Back pops this transaction, removing the editor and returning to this screen.
        a2.addToBackStack("statusEditFragment");
        // add rather than replace keeps this fragment in android.R.id.content beneath the editor;
        // with a null tag the editor can be found by ID only.
        a2.add(android.R.id.content, statusEditFragment, null);
        // commit is asynchronous and throws IllegalStateException if the activity's state has
        // already been saved.
        a2.commit();
    }
}
