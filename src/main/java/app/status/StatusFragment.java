/*
 * Shows the status screen with two status lists: recent updates and viewed updates. onCreateView
 * inflates the layout, checks that each required child view exists and builds the binding, or
 * throws with the id of the first missing view. onViewCreated attaches a StatusAdapter to each
 * list and observes the stored statuses for as long as the view lives. It also wires the camera
 * button, pencil icon and my-status row to StatusClickListener. The two open methods add a new
 * full-screen fragment on the activity's back stack. onResume points MainActivity.helper at a new
 * StatusFilterListener.
 */
package app.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.StatusAdapter;
import app.chat2.StatusItemListener;
import app.chat2.StatusSelectionListener;
import app.chat3.ChatViewModel;
import app.database.DatabaseManager;
import app.dispatch.StatusDispatchLambda;
import com.galnorio.WhatsUp.database.entities.StatusGroup;
import views.ViewFinder;

import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.R;
import com.devlomi.circularstatusview.CircularStatusView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.ads.aq0;
import com.galnorio.WhatsUp.databinding.FragmentStatusBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * binding (b) is set in onCreateView and read throughout onViewCreated, after it. Every place that
 * finds binding null ends by throwing NullPointerException.
 */
public final class StatusFragment extends Fragment implements StatusItemListener, StatusSelectionListener {

    public static final int DEFAULT_INDEX = 0;

    // Binding for the status screen
    public FragmentStatusBinding b;

    // Adapter for the recent statuses list
    public StatusAdapter recentAdopter;

    /**
     * The status shown by {@link #openStatusViewFragment}; when null the
     * add status screen opens instead.
     */
    public StatusGroup selectedStatus;

    /** The resumed page is the one on screen: searches go to this page's helper. */
    @Override
    public final void onResume() {
        // Fragment requires the super call; leaving it out makes the framework throw when the
        // fragment resumes.
        super.onResume();
        // Initialize the helper
        MainActivity.helper = new StatusFilterListener();
    }

    /**
     * Each step reads binding again, and a null binding stops the method before any later step
     * runs.
     */
    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        aq0.h(rootView, "view");

        // Initialize the recent statuses adapter
        FragmentActivity requireActivity = requireActivity();
        // The cast picks the StatusAdapter constructor that takes a StatusItemListener; the
        // fragment implements both listener types.
        recentAdopter = new StatusAdapter(requireActivity, (StatusItemListener) this);
        // Initialize the viewed statuses adapter
        FragmentActivity activity = requireActivity();
        // Same adapter class, but the cast here selects the StatusSelectionListener constructor,
        // so this list reports selections rather than item events.
        StatusAdapter statusAdopter = new StatusAdapter(activity, (StatusSelectionListener) this);

        RecyclerView recentList;
        StatusAdapter statusAdapter;

        // Set the adapter for the recent statuses recycler view
        FragmentStatusBinding recentBinding = b;
        if (recentBinding != null) {
            statusAdapter = statusAdopter;
            recentList = (RecyclerView) recentBinding.statusRecyclerviewRecentUpdate;
        } else {
            aq0.z("b");
            throw null;
        }
        // Each list gets its own LinearLayoutManager, because a layout manager cannot be attached
        // to two RecyclerViews at once.
        recentList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        StatusAdapter adapter2 = recentAdopter;
        // recentAdopter was assigned at the top of this method, so this check passes on the normal
        // path.
        if (adapter2 != null) {
            recentList.setAdapter(adapter2);
            FragmentStatusBinding viewedBinding = b;
            if (viewedBinding != null) {
                RecyclerView recyclerView2 = (RecyclerView) viewedBinding.statusRecyclerviewViewedUpdate;

                // Set the adapter for the viewed statuses recycler view
                recyclerView2.setLayoutManager(new LinearLayoutManager(requireActivity()));
                recyclerView2.setAdapter(statusAdapter);

                // Observe the statuses LiveData
                ChatViewModel viewModel = MainActivity.viewModel;
                // The LiveData delivers the current list of status groups and then a new list on
                // each database change.
                androidx.lifecycle.LiveData<java.util.List<StatusGroup>> statusesLiveData = DatabaseManager.getInstance().observeStatus();
                // LiveData removes the observer when this view is destroyed. A view rebuilt later
                // registers a fresh observer, and the old one stops delivering to adapters of a
                // dead view.
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                StatusAdapter statusAdapter2 = statusAdapter;
                // Observation is registered with the view lifecycle owner, not the fragment itself.
                // Each statuses update goes to a StatusDispatchLambda holding this fragment and the
                // viewed-list adapter.
                statusesLiveData.observe(lifecycleOwner, new StatusDispatchLambda(this, 5, statusAdapter2)::invoke);

                // Set the click listener for the FAB
                FragmentStatusBinding fabBinding = b;
                // The camera button (action 0) and the pencil (action 1) both open the add status
                // screen.
                if (fabBinding != null) {
                    ((FloatingActionButton) fabBinding.statusFabCam).setOnClickListener(new StatusClickListener(this, 0));
                    // Set the click listener for the pencil icon
                    FragmentStatusBinding pencilBinding = b;
                    if (pencilBinding != null) {
                        ((ImageView) pencilBinding.statusImgPencil).setOnClickListener(new StatusClickListener(this, 1));
                        // Set the click listener that opens the status or adds a new one
                        FragmentStatusBinding statusRowBinding = b;
                        // Action 2 opens selectedStatus when one is set and falls back to the add
                        // status screen otherwise.
                        if (statusRowBinding != null) {
                            ((RelativeLayout) statusRowBinding.statusAddMyStatusLayout).setOnClickListener(new StatusClickListener(this, 2));
                            // This is the only normal exit; every other branch ends in a throw.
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
        // Reports the field by name, unlike the binding checks, which all report b.
        aq0.z("recentAdopter");
        throw null;
    }

    /**
     * Open the fragment to add a new status.
     *
     * @see StatusSetupFragment
     */
    public final void openAddStatusFragment() {
        // The fragment is added rather than replaced, so this fragment stays underneath and comes
        // back when the back stack pops.
        StatusSetupFragment addStatusFragment = new StatusSetupFragment();
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The back stack entry makes the back button remove the added fragment instead of leaving
        // the activity.
        transaction.addToBackStack("AddStatusFragment");
        // android.R.id.content is the activity's root content container, so the new fragment
        // covers the whole window, not just this page.
        int i = android.R.id.content;
        transaction.add(i, addStatusFragment, null);
        // commit runs the transaction later, not at once, and throws IllegalStateException if the
        // activity has already saved its state.
        transaction.commit();
    }

    /**
     * Open the fragment to view a specific status.
     *
     * @param model The status to show.
     * @see StatusViewFragment
     */
    public final void openStatusViewFragment(StatusGroup model) {
        Fragment statusViewFragment = new StatusViewFragment();
        Bundle bundle = new Bundle();
        // StatusGroup must be Serializable for this call. Renaming the key means making the same
        // change wherever StatusViewFragment reads its arguments.
        bundle.putSerializable("statusModel", model);
        statusViewFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // A different back stack name from the add screen, so the two entries can be told apart
        // when popping by name.
        transaction.addToBackStack("statusViewFragment");
        int i = android.R.id.content;
        transaction.add(i, statusViewFragment, null);
        transaction.commit();
    }

    /**
     * Returns a view only when all fifteen child lookups succeed; there is no partial binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        aq0.h(inflater, "inflater");
        // attachToRoot is false because the FragmentManager attaches the returned view itself. The
        // container only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        // Look up every child view; the id of the first missing one is reported
        int id = R.id.status_add_dp_layout;
        RelativeLayout addDpLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.status_add_dp_layout);
        if (addDpLayout != null) {
            id = R.id.status_add_myStatus_layout;
            RelativeLayout myStatusLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.status_add_myStatus_layout);
            if (myStatusLayout != null) {
                id = R.id.status_fab_cam;
                FloatingActionButton camFab = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.status_fab_cam);
                if (camFab != null) {
                    id = R.id.status_green_plus;
                    ImageView greenPlus = (ImageView) ViewFinder.findChildViewById(view, R.id.status_green_plus);
                    if (greenPlus != null) {
                        id = R.id.status_img_pencil;
                        ImageView pencil = (ImageView) ViewFinder.findChildViewById(view, R.id.status_img_pencil);
                        if (pencil != null) {
                            id = R.id.status_myStatusDp_pic_;
                            SimpleDraweeView myStatusPic = (SimpleDraweeView) ViewFinder.findChildViewById(view, R.id.status_myStatusDp_pic_);
                            if (myStatusPic != null) {
                                id = R.id.status_myStatus_three_dot;
                                ImageView threeDot = (ImageView) ViewFinder.findChildViewById(view, R.id.status_myStatus_three_dot);
                                if (threeDot != null) {
                                    id = R.id.status_myStatus_timeTv;
                                    TextView timeText = (TextView) ViewFinder.findChildViewById(view, R.id.status_myStatus_timeTv);
                                    if (timeText != null) {
                                        id = R.id.status_nyStatus_count;
                                        CircularStatusView statusCount = (CircularStatusView) ViewFinder.findChildViewById(view,
                                                R.id.status_nyStatus_count);
                                        if (statusCount != null) {
                                            id = R.id.status_recentUpdate_tv;
                                            TextView recentUpdateText = (TextView) ViewFinder.findChildViewById(view, R.id.status_recentUpdate_tv);
                                            if (recentUpdateText != null) {
                                                id = R.id.status_recyclerview_recentUpdate;
                                                RecyclerView recentRecycler = (RecyclerView) ViewFinder.findChildViewById(view,
                                                        R.id.status_recyclerview_recentUpdate);
                                                if (recentRecycler != null) {
                                                    id = R.id.status_recyclerview_viewedUpdate;
                                                    RecyclerView viewedRecycler = (RecyclerView) ViewFinder.findChildViewById(view,
                                                            R.id.status_recyclerview_viewedUpdate);
                                                    if (viewedRecycler != null) {
                                                        id = R.id.status_share_to_fb;
                                                        RelativeLayout shareLayout = (RelativeLayout) ViewFinder.findChildViewById(view,
                                                                R.id.status_share_to_fb);
                                                        if (shareLayout != null) {
                                                            id = R.id.status_txtStatusTv_;
                                                            TextView txtStatusText = (TextView) ViewFinder.findChildViewById(view,
                                                                    R.id.status_txtStatusTv_);
                                                            if (txtStatusText != null) {
                                                                id = R.id.status_viewedUpdate_tv;
                                                                TextView viewedUpdateText = (TextView) ViewFinder.findChildViewById(view,
                                                                        R.id.status_viewedUpdate_tv);
                                                                if (viewedUpdateText != null) {
                                                                    // The layout's root element must be a
                                                                    // ConstraintLayout, or this cast throws
                                                                    // ClassCastException.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    // Argument order matters. The page reads these views back
                                                                    // through FragmentStatusBinding's fields and casts them, so a
                                                                    // reordering shows up there as a ClassCastException
                                                                    // or the wrong view.
                                                                    b = new FragmentStatusBinding(root,
                                                                            addDpLayout, myStatusLayout, camFab, greenPlus, pencil,
                                                                            myStatusPic, threeDot, timeText, statusCount, recentUpdateText,
                                                                            recentRecycler, viewedRecycler, shareLayout, txtStatusText,
                                                                            viewedUpdateText, 2);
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
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message says exactly
        // which view the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
