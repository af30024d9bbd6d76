/*
 * Routes each row through an array of delegates. getItemViewType asks them in order and returns
 * the index of the first one that accepts the position, and creation and binding look the delegate
 * up again by that index. When two delegates accept the same row the earlier one wins, so the
 * constructor's order is the priority order.
 */
package delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChatItemAdapterBase;

import com.galnorio.WhatsUp.database.entities.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat list's adapter: each row is shown by the first delegate that claims it, and a row's
 * view type is that delegate's index.
 */
public class DelegatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ChatItemAdapterBase[] delegates;
    /**
     * Public and replaced from outside; a null list counts as no rows.
     */
    public List<ChatMessage> messages = new ArrayList<>();

    public DelegatingAdapter(ChatItemAdapterBase... delegates) {
        this.delegates = delegates;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.length; i++) {
            if (delegates[i].isForViewType(position, messages)) {
                return i;
            }
        }
        // A row that no delegate accepts throws, naming its position and its message type.
        throw new IllegalStateException("No delegate for the row at " + position + " of type " + messages.get(position).type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Casts the parent, so the adapter must be attached to a RecyclerView.
        return delegates[viewType].onCreateViewHolder((RecyclerView) parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Uses the holder's own view type, so a holder is always bound by the delegate that
        // created it, even when its position now holds another message.
        delegates[holder.getItemViewType()].bindViewHolder(messages, position, holder, payloads);
    }
}
