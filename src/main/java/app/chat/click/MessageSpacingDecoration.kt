/*
 * Adds a gap below a chat message when the next message goes the other way. It compares each row's
 * type with the type of the row after it in the ChatAdapter's message list.
 */
package app.chat.click

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ChatAdapter

/** Adds bottom spacing where the message direction changes between sent and received. */
class MessageSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val pos = parent.getChildAdapterPosition(view)
        val chatAdapter = (parent.adapter as ChatAdapter)
        // A view that is being removed has no adapter position and gets no offset. A null messages
        // list leaves current null, and both checks are skipped.
        pos.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
            val current = chatAdapter.messages?.get(position)
            val currentType = current?.type
            // The last row has no next message, so it never gets the gap.
            val next = if (position < chatAdapter.itemCount - 1) chatAdapter.messages?.get(position + 1) else null
            val nextType = next?.type

            val sendMessage: (String?) -> Boolean = { message -> message?.equals("send", ignoreCase = true) == true }
            val receiveMessage: (String?) -> Boolean = { message -> message?.equals("received", ignoreCase = true) == true }

            if (currentType != null) {
                // Example: row 3 typed "Send" followed by row 4 typed "received" matches
                // case-insensitively and gets a 12 px bottom offset. Two sends in a row get no
                // offset.
                if (sendMessage.invoke(currentType) && receiveMessage.invoke(nextType)) {
                    outRect.bottom = 12
                }
            }

            if (currentType != null) {
                if (receiveMessage.invoke(currentType) && sendMessage.invoke(nextType)) {
                    outRect.bottom = 12
                }
            }
        }
    }
}
