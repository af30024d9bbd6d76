/*
 * Looks up every view of one received view-once row a single time, when the holder is created, so
 * binding code reuses these references instead of searching the tree on each bind. The fields are
 * final and set only here. An id missing from the inflated layout leaves its field null rather
 * than failing, because findViewById returns null.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;

/**
 * Views of one received view-once row (reciever_opened_itemview): the download part (type
 * icon, "Photo"/"Video", size, time) and the opened part (icon, "Opened", time).
 */
public final class ReceivedOpenedViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout bubbleLayout;
    /**
     * Held as a plain View, so the layout may use any view type for it.
     */
    public final View downloadLayout;
    public final ImageView typeImage;
    public final TextView typeText;
    public final TextView sizeText;
    public final TextView timestampText;
    public final ImageView statusImage;
    public final TextView statusText;
    public final TextView timeText;
    public final ImageView reactionView;

    /**
     * The view must be the inflated row layout; the holder keeps it as itemView.
     */
    public ReceivedOpenedViewHolder(View view) {
        super(view);
        mainLayout = view.findViewById(R.id.receiver_opened_main_layout);
        bubbleLayout = view.findViewById(R.id.receiver_opened_bubble_layout);
        downloadLayout = view.findViewById(R.id.receiver_opened_download_layout);
        typeImage = view.findViewById(R.id.receiver_opened_type_img);
        typeText = view.findViewById(R.id.receiver_opened_type_text);
        sizeText = view.findViewById(R.id.receiver_opened_size_text);
        timestampText = view.findViewById(R.id.receiver_opened_timestamp);
        statusImage = view.findViewById(R.id.receiver_opened_status_img);
        statusText = view.findViewById(R.id.receiver_opened_status_text);
        timeText = view.findViewById(R.id.receiver_opened_timeTv);
        reactionView = view.findViewById(R.id.receiver_opened_reaction);
    }
}
