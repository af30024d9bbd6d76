package f;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import views.ViewFinder;

/**
 * View binding of fragment_chats, under the name and field names ChatsFragment uses: y the root,
 * X the chat list, Y the add button. x and the last argument are the two numbers ChatsFragment
 * builds it with; ChatsFragment reads the root through x.
 */
public final class c_2 {
    public final int x;
    public final View y;
    public final View X;
    public final View Y;

    public c_2(ConstraintLayout root, RecyclerView chatsRecyclerView, FloatingActionButton fabChatFrg, int x, int unused) {
        this.x = x;
        this.y = root;
        this.X = chatsRecyclerView;
        this.Y = fabChatFrg;
    }

    public ConstraintLayout getRoot() {
        return (ConstraintLayout) y;
    }

    public static c_2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static c_2 bind(View root) {
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.chats_recyclerView);
        FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(root, R.id.fab_chat_frg);
        if (recyclerView == null || fab == null) {
            int id = recyclerView == null ? R.id.chats_recyclerView : R.id.fab_chat_frg;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new c_2((ConstraintLayout) root, recyclerView, fab, 23, 0);
    }
}
