/*
 * Binds the Chats page's two views, its recycler list and its floating button. inflate builds the
 * layout detached, adds it to the parent when asked, and calls bind. bind looks up both views,
 * throws naming a missing one, and otherwise builds the binding with the fixed numbers 23 and 0
 * after the views.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import views.ViewFinder;

/**
 * View binding of fragment_chats (the Chats page), in the order ChatsFragment builds it. selector
 * and the last argument are the two numbers ChatsFragment builds it with; ChatsFragment picks the
 * root by selector, and every choice gives root.
 */
public final class FragmentChatsBinding {
    /**
     * Only stored; bind always passes 23.
     */
    public final int selector;
    public final ConstraintLayout root;
    public final RecyclerView chatsRecyclerView;
    public final FloatingActionButton fabChatFrg;

    /**
     * The fifth argument is dropped and is not kept in any field.
     */
    public FragmentChatsBinding(ConstraintLayout root, RecyclerView chatsRecyclerView, FloatingActionButton fabChatFrg, int selector, int unused) {
        this.selector = selector;
        this.root = root;
        this.chatsRecyclerView = chatsRecyclerView;
        this.fabChatFrg = fabChatFrg;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentChatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false the returned view is the layout root, which bind needs for its
        // cast; adding to a null parent would throw.
        View root = inflater.inflate(R.layout.fragment_chats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChatsBinding bind(View root) {
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.chats_recyclerView);
        FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(root, R.id.fab_chat_frg);
        if (recyclerView == null || fab == null) {
            // When both views are missing, the recycler list's id is the one reported, because it
            // is tested first.
            int id = recyclerView == null ? R.id.chats_recyclerView : R.id.fab_chat_frg;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The root cast fails with a ClassCastException if the layout's root is not a
        // ConstraintLayout.
        return new FragmentChatsBinding((ConstraintLayout) root, recyclerView, fab, 23, 0);
    }
}
