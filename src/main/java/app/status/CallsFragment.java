/*
 * Shows the call list in a RecyclerView and keeps it in step with the database and the shared
 * search hook. onCreateView builds the binding and fails with a NullPointerException that names
 * the first missing child view. onViewCreated creates callAdapter, attaches a mode-1 ListUpdater
 * that only refreshes the adapter, and sets the link layout's listener. onResume adds a mode-0
 * ListUpdater that also saves the list in calls, and points MainActivity.helper at a
 * FilterListener for this page; onPause removes the observers on callsQuery. onViewCreated runs
 * before onResume, so callAdapter exists before either ListUpdater fires.
 */
package app.status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.ads.aq0;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.galnorio.WhatsUp.databinding.FragmentCallBinding;
import app.chat.click.ForwardingObserver;
import app.chat2.CallListAdapter;
import app.chat2.CallsView;
import app.database.DatabaseManager;
import app.chat3.ChatViewModel;
import views.ViewFinder;

/**
 * A simple {@link Fragment} subclass.
 */
public final class CallsFragment extends Fragment implements CallsView {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned in onCreateView only after every required child view is found; onViewCreated checks
     * it for null before each read.
     */
    public FragmentCallBinding binding;
    public CallListAdapter callAdapter;
    /**
     * Reused search buffer: FilterListener clears and refills this same list with the matches and
     * then gives it to the adapter, so its contents change with each search.
     */
    public final ArrayList filteredCalls = new ArrayList<>();
    /**
     * Empty until a mode-0 ListUpdater delivers the first list.
     */
    public List calls = Collections.emptyList();
    /** The calls the resumed page observes; the observer goes again on pause. */
    public LiveData callsQuery;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        aq0.h(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_call, container, false);
        // id always holds the ID being looked up, so when a lookup returns null the exception at
        // the end names that view; a missing recent_txt, for example, is reported by its resource
        // name.
        int id = R.id.call_fab_frg;
        View view;
        view = ViewFinder.findChildViewById(inflate, id);
        if (view != null) {
            FloatingActionButton fab = (FloatingActionButton) view;
            id = R.id.link_layout;
            view = ViewFinder.findChildViewById(inflate, id);
            if (view != null) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                id = R.id.recent_txt;
                view = ViewFinder.findChildViewById(inflate, id);
                if (view != null) {
                    TextView textView = (TextView) view;
                    id = R.id.recyclerView_call_frg;
                    view = ViewFinder.findChildViewById(inflate, id);
                    if (view != null) {
                        RecyclerView recyclerView = (RecyclerView) view;
                        id = R.id.status_add_dp_layout;
                        view = ViewFinder.findChildViewById(inflate, id);
                        if (view != null) {
                            RelativeLayout relativeLayout1 = (RelativeLayout) view;
                            id = R.id.status_myStatus;
                            view = ViewFinder.findChildViewById(inflate, id);
                            if (view != null) {
                                TextView textView2 = (TextView) view;
                                id = R.id.status_myStatusDp_pic_;
                                view = ViewFinder.findChildViewById(inflate, id);
                                if (view != null) {
                                    SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) view;
                                    // Reached only when all seven lookups succeeded; the views go
                                    // in after the root, in the order they were found.
                                    binding = new FragmentCallBinding((ConstraintLayout) inflate, fab, relativeLayout, textView, recyclerView, relativeLayout1, textView2, simpleDraweeView2);
                                    FloatingActionButton callFab = (FloatingActionButton) this.binding.callFab;
                                    // The FAB gets mode 1 here in onCreateView, the link layout
                                    // mode 0 in onViewCreated.
                                    callFab.setOnClickListener(new CallLinkClickListener(this, 1));
                                    FragmentCallBinding fragmentCallBinding = binding;
                                    if (fragmentCallBinding == null) {
                                        aq0.z("b");
                                        throw null;
                                    }
                                    ConstraintLayout root = (ConstraintLayout) fragmentCallBinding.root;
                                    aq0.g(root, "b.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Only this mode-0 observer stores the list in calls. Search sees an empty list until it has
     * fired. onPause removes it again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ChatViewModel chatViewModel = MainActivity.viewModel;
        // Stored so that onPause removes observers from the very LiveData instance observed here.
        callsQuery = DatabaseManager.getInstance().observeCalls();
        // LiveData hands a newly active observer its latest value, so if a value already exists
        // each resume refreshes the adapter and calls at once.
        callsQuery.observe(getViewLifecycleOwner(), new ForwardingObserver(new ListUpdater(this, 0), 1));
        // MainActivity.helper is static and shared. The page on screen, the resumed one,
        // receives searches.
        MainActivity.helper = new FilterListener(0, this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // removeObservers drops every observer this view lifecycle owner has on callsQuery,
        // including the mode-0 one added in onResume.
        callsQuery.removeObservers(getViewLifecycleOwner());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        aq0.h(view, "view");
        Context context = requireContext();
        // The adapter is created here, not in onCreateView. Touching callAdapter earlier ends at
        // aq0.z("mAdopter").
        callAdapter = new CallListAdapter(context, this);
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) binding.callRecycler;
        // A LinearLayoutManager with no other arguments lays the rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CallListAdapter callListAdapter = callAdapter;
        if (callListAdapter != null) {
            recyclerView.setAdapter(callListAdapter);
            ChatViewModel chatViewModel = MainActivity.viewModel;
            // Mode 1 only swaps the adapter items and leaves calls as it is; because it is bound
            // to the view lifecycle, LiveData removes this observer when the view is destroyed.
            DatabaseManager.getInstance().observeCalls().observe(getViewLifecycleOwner(), new ForwardingObserver(new ListUpdater(this, 1), 1));
            if (binding == null) {
                aq0.z("b");
                throw null;
            }
            ((RelativeLayout) binding.linkLayout).setOnClickListener(new CallLinkClickListener(this, 0));
            return;
        }
        aq0.z("mAdopter");
        throw null;
    }
}
