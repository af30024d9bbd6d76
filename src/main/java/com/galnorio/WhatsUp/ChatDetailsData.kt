/*
 * Builds the list of rows the chat screen shows, and copies a selected message's text. submitData
 * sorts the messages and puts a DATE row and an ENCRYPTED row first. It adds a DATE row before the
 * first message of each later calendar day, hands that same list to mAdapter and scrolls the
 * RecyclerView to the end. Both functions read and write state held on ChatDetailsActivity.
 */
package com.galnorio.WhatsUp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.galnorio.WhatsUp.database.entities.ChatMessage
import java.util.Calendar

/**
 * The chat screen's list: the chat's messages (list), oldest first, with a date row before each
 * day and the encryption notice after the first date row, handed to the adapter, and the list
 * (extra, the RecyclerView) scrolled to the newest.
 */
@Suppress("UNCHECKED_CAST")
fun ChatDetailsActivity.submitData(list: List<*>?, extra: Any?) {
    val chatDetailsActivity = this
    // The cast throws unless list is an ArrayList. The next step replaces it with a new sorted
    // list, so the rows inserted below never touch the caller's list.
    chatDetailsActivity.messages = list as ArrayList<ChatMessage>
    // Sorted by timestamp ascending, so index 0 is the oldest message and gives
    // firstMessageTime.
    chatDetailsActivity.messages =
        ArrayList(chatDetailsActivity.messages.sortedBy { it.time })
    Log.d("DEBUG", "submitData: called")
    if (!chatDetailsActivity.messages.isNullOrEmpty()) {
        chatDetailsActivity.firstMessageTime = chatDetailsActivity.messages[0].time
    }

    // Holds the timestamps that get a DATE row. Example: sorted m1 (at t1) and m2 on one day, and
    // m3 (at t3) on the next, give separators [t1, t3]. The steps below turn [DATE, ENCRYPTED, m1,
    // m2, m3] into [DATE, ENCRYPTED, m1, m2, DATE, m3].
    val messagesWithSeparators = mutableListOf<Long>()
    // A DATE and an ENCRYPTED entry go first, both carrying the first timestamp.
    chatDetailsActivity.firstMessageTime?.let { timestamp ->
        chatDetailsActivity.messages.add(
            0,
            ChatMessage(null, "", timestamp, "DATE")
        )
        chatDetailsActivity.messages.add(
            1,
            ChatMessage(null, "", timestamp, "ENCRYPTED")
        )
    }
    if (chatDetailsActivity.messages.size > 1) {
        // The first day always gets a separator, keyed by the ENCRYPTED entry's
        // timestamp.
        messagesWithSeparators.add(chatDetailsActivity.messages[1].time)
    }

    // Starts at 2 so each real message is compared with the entry before it; the day
    // is the calendar day in the default time zone.
    for (i in 2 until chatDetailsActivity.messages.size) {
        val day1 = Calendar.getInstance().apply { timeInMillis = chatDetailsActivity.messages[i - 1].time }
        val day2 = Calendar.getInstance().apply { timeInMillis = chatDetailsActivity.messages[i].time }
        // Year and day-of-year are both compared, because the same day-of-year in two different
        // years must still start a new day.
        if (day1.get(Calendar.YEAR) != day2.get(Calendar.YEAR)
            || day1.get(Calendar.DAY_OF_YEAR) != day2.get(Calendar.DAY_OF_YEAR)
        ) {
            messagesWithSeparators.add(chatDetailsActivity.messages[i].time)
        }
    }

    // Each DATE goes before the first entry with that exact timestamp. For the first
    // day that is index 0, giving two leading DATE entries.
    messagesWithSeparators.forEach { time ->
        chatDetailsActivity.messages.add(
            chatDetailsActivity.messages.indexOfFirst { it.time == time },
            ChatMessage(null, "", time, "DATE")
        )
    }

    // Drops one of the two leading DATE entries, leaving DATE, ENCRYPTED, then the
    // messages.
    if (chatDetailsActivity.messages.size > 0) {
        chatDetailsActivity.messages.removeAt(0)
    }
    // The adapter gets the same list instance, not a copy.
    chatDetailsActivity.mAdapter.messages = chatDetailsActivity.messages
    // A full refresh is used because the inserted rows shift every position after them.
    chatDetailsActivity.mAdapter.notifyDataSetChanged()

    // extra must be a RecyclerView or the cast throws. lastIndex is the newest message because the
    // list is in ascending order.
    val rv = extra as RecyclerView
    rv.scrollToPosition(chatDetailsActivity.messages.lastIndex)
}

/** Copies the selected message's text (messageText) to the clipboard, or says it has none. */
fun ChatDetailsActivity.copyMessageText() {
    val y = this
    // An empty but non-null text still takes the copy branch and shows the success toast.
    val cm = y.messageText?.let { text ->
        val c = y.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("copy", text)
        c.setPrimaryClip(clip)
        Toast.makeText(y, "Copied Successfully", Toast.LENGTH_SHORT).show()
    }
    // The let block ends in show(), which returns Unit, so cm is null only when
    // messageText is null.
    cm ?: Toast.makeText(y, "Message didn't have any text", Toast.LENGTH_SHORT).show()
}
