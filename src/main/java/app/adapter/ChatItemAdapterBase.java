/*
 * Base of one delegate in a delegating chat list: the list asks isForViewType which delegate owns
 * a position, then creates and binds that row through it. The paired methods forward to each
 * other, so a subclass that overrides neither name of a pair keeps calling back and forth until
 * the stack overflows.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row kind of the chat list (see delegate.DelegatingAdapter): whether it shows the item at a
 * position, and how it creates and binds its view holder. The delegates name the create and bind
 * steps either way (onCreateViewHolder or createViewHolder, bindViewHolder or onBindViewHolder);
 * each overrides one name of each pair, and the other name calls it.
 */
public abstract class ChatItemAdapterBase<T> {

    public abstract boolean isForViewType(int position, T items);

    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        return createViewHolder(parent);
    }

    public RecyclerView.ViewHolder createViewHolder(RecyclerView parent) {
        return onCreateViewHolder(parent);
    }

    public void bindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        onBindViewHolder(items, position, holder, payloads);
    }

    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        bindViewHolder(items, position, holder, payloads);
    }
}
