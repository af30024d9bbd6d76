/*
 * On tap, adds a fresh AddChatFragment without arguments over the activity's content, through the
 * activity of the ChatsFragment held in target.
 */
package app.chat.click

import android.view.View
import app.status.AddChatFragment
import app.status.ChatsFragment

/**
 * The Chats page's add button: opens AddChatFragment with an empty form. This is
 * ActionClickListener's kind 2, moved here.
 */
class NewChatClickListener(val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = AddChatFragment()
        // target must be a ChatsFragment attached to an activity, or the cast or requireActivity
        // throws.
        val y = target as ChatsFragment
        // The back stack entry lets a back press remove the added chat fragment.
        y.requireActivity().supportFragmentManager.beginTransaction()
            .addToBackStack("add_chat_dialog")
            .add(android.R.id.content, dialog)
            .commit()
    }
}
