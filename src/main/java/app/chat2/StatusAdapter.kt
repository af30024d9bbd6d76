/*
 * Binds status rows for a RecyclerView in one of three modes fixed by the constructor overload:
 * grouped recent statuses, grouped viewed statuses, or single statuses on the setup screen.
 * Callers hand in an untyped list through setStatuses, which redraws every row. onCreateViewHolder
 * and onBindViewHolder then branch on the stored mode and cast holders and items to the types that
 * mode expects. Each row shows a name or phone, a time label from formatRelativeTime and
 * formatClockTime, a segmented ring coloured by seen state, and either an image or captioned text
 * on a coloured background. Click and long-press listeners are built on every bind and receive the
 * adapter along with the bound item.
 */
package app.chat2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.click.StatusActionClickListener
import com.galnorio.WhatsUp.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.galnorio.WhatsUp.database.entities.StatusGroup
import com.galnorio.WhatsUp.database.entities.UserStatus
import androidx.core.content.res.ResourcesCompat as FontLoader
import androidx.core.content.res.ResourcesCompat as StatusColorHelper

/**
 * One class serves all three modes. It never overrides getItemViewType, so RecyclerView treats
 * every row as a single view type and the stored mode alone picks the layout and the binding.
 */
class StatusAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val context: Context
    /**
     * Typed Any so that each constructor can store a different listener interface; code that reads
     * it must know which constructor ran before casting it back.
     */
    @JvmField val listener: Any
    /**
     * Set once by the constructor overload: 0 for recent, 1 for setup, 2 for viewed. Every when in
     * the class switches on it, and mode 2 always falls into the else branches.
     */
    val viewType: Int
    /**
     * Set per constructor like the mode; only the setup branch of onBindViewHolder logs with it.
     */
    val TAG: String

    /**
     * Holds StatusGroup items in the recent and viewed modes and UserStatus items in the setup
     * mode. onBindViewHolder casts by mode, so a list of the wrong element type throws
     * ClassCastException on bind. The field is public, so assigning it directly skips the
     * notifyDataSetChanged that setStatuses performs.
     */
    @JvmField var statuses: List<Any> = emptyList()

    // Constructor for recent statuses
    constructor(context: FragmentActivity, statusAdapterListener: StatusItemListener) : super() {
        // The overload is chosen by the static type of the listener argument, and that choice is
        // what fixes the mode.
        viewType = VIEW_TYPE_RECENT_STATUS
        this.context = context
        this.listener = statusAdapterListener
        TAG = "StatusRecentAdaptor"
    }

    // Constructor for viewed statuses
    constructor(context: FragmentActivity, statusAdapterListener: StatusSelectionListener) : super() {
        viewType = VIEW_TYPE_VIEWED_STATUS
        this.context = context
        this.listener = statusAdapterListener
        TAG = "StatusViewedAdaptor"
    }

    // Constructor for status setup
    constructor(context: Context, statusAdapterListener: StatusListener) : super() {
        // Takes a plain Context instead of a FragmentActivity; context is only used here for
        // resources, the theme and fonts.
        viewType = VIEW_TYPE_ADD_STATUS
        this.context = context
        this.listener = statusAdapterListener
        TAG = "StatusSetupFragmentAdap"
    }

    /**
     * All three branches return the same size, so the count is just the number of items last
     * passed in.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            VIEW_TYPE_RECENT_STATUS -> statuses.size
            VIEW_TYPE_ADD_STATUS -> statuses.size
            else -> statuses.size
        }
    }

    /**
     * Binding depends only on the mode, not on the holder's runtime type. Each holder cast below
     * matches the holder that onCreateViewHolder built for the same mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            VIEW_TYPE_RECENT_STATUS -> {
                val recentHolder = holder as StatusRecentViewHolder
                val group = statuses[position] as StatusGroup

                val statusesList = group.userStatusList
                // A group with no statuses leaves the name, time, ring and preview as the recycled
                // view last showed them; only the click listeners below are still set.
                if (statusesList.isNotEmpty()) {
                    // The group's last entry drives both the time label and the preview.
                    val lastStatus = statusesList[statusesList.lastIndex]

                    val name = group.statusName
                    // Falls back to statusPhone only when statusName is null.
                    val displayName = name.takeIf { it != null } ?: group.statusPhone

                    recentHolder.nameView.text = displayName
                    recentHolder.timeView.text = formatRelativeTime(lastStatus.time)
                    val size = statusesList.size
                    // The ring gets one portion per status. This call must run before the
                    // per-index colouring below, which addresses portions 0 to size - 1.
                    recentHolder.countView.setPortionsCount(size)
                    val seenColor = context.resources.getColor(R.color.wa_status_seen_color, context.theme)
                    val recentColor = context.resources.getColor(R.color.wa_status_recent_color, context.theme)

                    // Ends true only if every status is seen, because the loop stops at the first
                    // unseen one. Example: seen flags [true, false, true] stop at index 1 with
                    // isSeen false, so the per-portion path below runs.
                    var isSeen = false
                    for (i in 0 until group.userStatusList.size) {
                        isSeen = group.userStatusList[i].isSeen
                        if (!isSeen)
                            break
                    }
                    // When all statuses are seen, one call paints the whole ring in the seen
                    // colour. Otherwise each portion is coloured on its own, so [true, false,
                    // true] gives seen, recent, seen.
                    if (isSeen)
                        recentHolder.countView.setPortionsColor(seenColor)
                    else {
                        for (i in 0 until group.userStatusList.size) {
                            val shouldSet = if ((group.userStatusList[i]).isSeen) {
                                // Status has been viewed -> gray/seen color
                                seenColor
                            } else {
                                // Status not viewed -> green/recent color
                                recentColor
                            }
                            // Throws if the index is not below the ring's count.
                            recentHolder.countView.setPortionColorForIndex(i, shouldSet)
                        }
                    }


                    // Only the exact type string "media" shows the image; any other type is shown
                    // as captioned text.
                    if (lastStatus.type == "media") {
                        recentHolder.textView.visibility = View.GONE
                        recentHolder.avatar.visibility = View.VISIBLE
                        recentHolder.avatar.setImageURI(lastStatus.mediaUrl)
                    } else {
                        recentHolder.avatar.visibility = View.GONE
                        recentHolder.textView.visibility = View.VISIBLE
                        recentHolder.textView.text = lastStatus.caption

                        // Get the background drawable of the view
                        val backgroundDrawable = recentHolder.textView.background as GradientDrawable

                        // Set the background color
                        backgroundDrawable.setColor(StatusColorHelper.getColor(context.resources, lastStatus.backgroundColor!!, context.theme))
                        // FontLoader and StatusColorHelper are both import aliases of
                        // ResourcesCompat. The colour line above needs a non-null backgroundColor
                        // that is a colour resource id, and a GradientDrawable background, or it
                        // throws.
                        if (lastStatus.fontId != null) {
                            // fontId is converted to an Int font resource id. When fontId is null,
                            // the typeface is left as it was.
                            val fontId = lastStatus.fontId!!.toInt()
                            (recentHolder.textView).setTypeface(FontLoader.getFont(context, fontId))
                        }
                    }
                }
                // Set outside the emptiness check, so every row in this mode gets a click
                // listener; the listener receives the adapter and the whole group.
                val clickListener = StatusActionClickListener(this, 7, group)
                recentHolder.rootLayout.setOnClickListener(clickListener)

                // The long-press listener also receives the group. Its third argument differs
                // between the recent mode (1) and the viewed mode (2).
                val longPressListener = LongPressListener(this, group, 1)
                recentHolder.rootLayout.setOnLongClickListener(longPressListener)

            }
            VIEW_TYPE_ADD_STATUS -> {
                val statusHolder = holder as AddStatusViewHolder
                // Each setup row is a single UserStatus rather than a group, so the ring has no
                // per-portion colouring here.
                val status = statuses[position] as UserStatus

                val name = status.name
                // Same name-or-phone fallback as the group rows, read from the status itself.
                val displayName = name.takeIf { it != null } ?: status.phone

                statusHolder.nameView.text = displayName
                statusHolder.timeView.text = formatRelativeTime(status.time)

                // A seen status gets the icon colour for its ring, an unseen one the recent colour.
                if (status.isSeen) {
                    // "Viewed" status
                    statusHolder.statusTypeView.text = "Viewed"
                    statusHolder.statusRing.setPortionsColor(context.resources.getColor(R.color.wa_icon_color, context.theme))  // Set ring color for viewed status
                } else {
                    // "Recent" status
                    statusHolder.statusTypeView.text = "Recent"
                    statusHolder.statusRing.setPortionsColor(context.resources.getColor(R.color.wa_status_recent_color, context.theme))

                }

                if (status.type == "media") {
                    statusHolder.avatar.visibility = View.VISIBLE
                    statusHolder.avatar.setImageURI(status.mediaUrl)
                    statusHolder.statusText.visibility = View.GONE
                } else {
                    statusHolder.avatar.visibility = View.GONE
                    statusHolder.statusText.visibility = View.VISIBLE
                    statusHolder.statusText.text = status.caption
                    // maxLines is set only in this branch; the recent and viewed previews keep
                    // whatever the layout defines.
                    statusHolder.statusText.maxLines = 3 // Limit to 3 lines

                    // As in the group rows, the layout's background must be a GradientDrawable and
                    // backgroundColor must be non-null, or this branch throws.
                    val backgroundDrawable = statusHolder.statusText.background as GradientDrawable
                    
                    backgroundDrawable.setColor(StatusColorHelper.getColor(context.resources, status.backgroundColor!!, context.theme))


                    
                    if (status.fontId != null) {
                        val fontId = status.fontId!!.toInt()
                            statusHolder.statusText.setTypeface(FontLoader.getFont(context, fontId))
                    }
                }


                // Here the listener receives the single status instead of a group.
                val clickListener = StatusActionClickListener(this, 8, status)
                statusHolder.itemView.setOnClickListener(clickListener)

                // Both lines log on every bind of a setup row, media statuses included.
                Log.d(TAG, "status setup Adptr: color: ${status.backgroundColor}")
                Log.d(TAG, "status setup Adptr font: ${status.fontId}")
            }
            else -> {
                // Viewed mode, reached through else because its constant is never matched by name.
                val viewedHolder = holder as StatusViewedViewHolder
                val group = statuses[position] as StatusGroup

                val statusesList = group.userStatusList
                // This branch has no emptiness check, so every group bound in this mode must hold
                // at least one status; with an empty list the index here would be -1.
                val lastStatus = statusesList[statusesList.lastIndex]

                val name = group.statusName
                val displayName = name.takeIf { it != null } ?: group.statusPhone

                viewedHolder.nameView.text = displayName

                val size = statusesList.size
                viewedHolder.countView.setPortionsCount(size)

                viewedHolder.timeView.text = formatRelativeTime(lastStatus.time)

                // Every portion uses the seen colour, whatever each status's isSeen flag says.
                viewedHolder.countView.setPortionsColor(context.resources.getColor(R.color.wa_status_seen_color, context.theme))

                if (lastStatus.type == "media") {
                    viewedHolder.textView.visibility = View.GONE
                    viewedHolder.avatar.visibility = View.VISIBLE
                    viewedHolder.avatar.setImageURI(lastStatus.mediaUrl)
                } else {
                    viewedHolder.avatar.visibility = View.GONE
                    viewedHolder.textView.visibility = View.VISIBLE
                    viewedHolder.textView.text = lastStatus.caption

                    // Get the background drawable of the view
                    val backgroundDrawable = viewedHolder.textView.background as GradientDrawable

                    // Set the background color
                    backgroundDrawable.setColor(StatusColorHelper.getColor(context.resources, lastStatus.backgroundColor!!, context.theme))

                    if (lastStatus.fontId != null) {
                        val fontId = lastStatus.fontId!!.toInt()
                        viewedHolder.textView.setTypeface(FontLoader.getFont(context, fontId))
                    }

                }
                // Same listener class as the other modes, with 9 as its second argument where the
                // recent rows pass 7 and the setup rows pass 8.
                val clickListener = StatusActionClickListener(this, 9, group)
                viewedHolder.rootLayout.setOnClickListener(clickListener)

                val longPressListener = LongPressListener(this, group, 2)
                viewedHolder.rootLayout.setOnLongClickListener(longPressListener)
            }
        }
    }

    /**
     * The viewType argument is ignored. Because getItemViewType is not overridden, RecyclerView
     * passes 0 for every row, so the adapter's own mode picks the layout.
     */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            VIEW_TYPE_RECENT_STATUS -> {
                // attachToRoot is false so RecyclerView can attach the view itself, while the
                // parent still supplies the layout params.
                val view = LayoutInflater.from(parent.context).inflate(com.galnorio.WhatsUp.R.layout.status_recent_itemview, parent, false)
                StatusRecentViewHolder(view)
            }
            VIEW_TYPE_ADD_STATUS -> {
                val view = LayoutInflater.from(parent.context).inflate(com.galnorio.WhatsUp.R.layout.status_setup_itemview, parent, false)
                AddStatusViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(com.galnorio.WhatsUp.R.layout.status_viewed_itemview, parent, false)
                StatusViewedViewHolder(view)
            }
        }
    }

    /**
     * All three branches run the same logic; only formatClockTime differs by mode.
     * DateUtils.getRelativeTimeSpanString measures the gap from now, and the digits in that text
     * decide between showing the text and showing a day-plus-clock label.
     */
    fun formatRelativeTime(timestamp: Long): String {
            when (viewType) {
                VIEW_TYPE_RECENT_STATUS -> {
                    val relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(timestamp).toString()

                    // Check if the string contains digits
                    val containsDigits = relativeTimeSpanString.any { it.isDigit() }

                    val timeDifferenceMinutes = if (containsDigits) {
                        // Every digit in the string is concatenated before toInt, so "5 minutes
                        // ago" gives 5.
                        relativeTimeSpanString.filter { it.isDigit() }.toInt()
                    } else {
                        0 // Default to 0 if no digits are found
                    }

                    // Example: "5 minutes ago" gives 5, which is below 60, and it contains
                    // "minute", so it is shown unchanged. "2 hours ago" contains no "minute", so
                    // it becomes "Today, " followed by the clock time.
                    val displayString = if (timeDifferenceMinutes >= 60 || (!relativeTimeSpanString.contains("minute") && !relativeTimeSpanString.contains("minutes"))) {
                        // Not within the last hour, display day and clock time.
                        val clockTime = formatClockTime(timestamp)
                        // Any timestamp that is not today is labelled "Yesterday", whatever its
                        // actual date.
                        val day = if (DateUtils.isToday(timestamp)) "Today" else "Yesterday"
                        "$day, $clockTime"
                    } else {
                        relativeTimeSpanString
                    }
                    return displayString
                }
                VIEW_TYPE_ADD_STATUS -> {
                    // Convert the timestamp to a relative time string like "x minutes ago", "x hours ago", etc.
                    val relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(timestamp).toString()

                    // Check if the string contains digits
                    val containsDigits = relativeTimeSpanString.any { it.isDigit() }

                    val timeDifferenceMinutes = if (containsDigits) {
                        relativeTimeSpanString.filter { it.isDigit() }.toInt()
                    } else {
                        0 // Default to 0 if no digits are found
                    }

                    // Same test as the recent branch; here the clock part comes from the
                    // zero-padded format.
                    val displayString = if (timeDifferenceMinutes >= 60 || (!relativeTimeSpanString.contains("minute") && !relativeTimeSpanString.contains("minutes"))) {
                        // Not within the last hour, display day and clock time.
                        val clockTime = formatClockTime(timestamp)
                        val day = if (DateUtils.isToday(timestamp)) "Today" else "Yesterday"
                        "$day, $clockTime"
                    } else {
                        relativeTimeSpanString
                    }
                    return displayString
                }
                else -> {
                    val relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(timestamp).toString()

                    // Check if the string contains digits
                    val containsDigits = relativeTimeSpanString.any { it.isDigit() }

                    val timeDifferenceMinutes = if (containsDigits) {
                        relativeTimeSpanString.filter { it.isDigit() }.toInt()
                    } else {
                        0 // Default to 0 if no digits are found
                    }

                    // Same test again, using the unpadded clock format.
                    val displayString = if (timeDifferenceMinutes >= 60 || (!relativeTimeSpanString.contains("minute") && !relativeTimeSpanString.contains("minutes"))) {
                        // Not within the last hour, display day and clock time.
                        val clockTime = formatClockTime(timestamp)
                        val day = if (DateUtils.isToday(timestamp)) "Today" else "Yesterday"
                        "$day, $clockTime"
                    } else {
                        relativeTimeSpanString
                    }
                    return displayString
                }
            }
    }

    /**
     * Stores the list as given, without copying, and redraws every row; the three branches are
     * identical. Nothing is diffed, so every visible row is rebound and its listeners are
     * recreated.
     */
    fun setStatuses(recentStatuses: List<Any>) {
        when (viewType) {
            VIEW_TYPE_RECENT_STATUS -> {
                statuses = recentStatuses
                notifyDataSetChanged()
            }
            VIEW_TYPE_ADD_STATUS -> {
                statuses = recentStatuses
                notifyDataSetChanged()
            }
            else -> {
                statuses = recentStatuses
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Private, so callers can pick a mode only through the constructor overloads.
     */
    companion object {
        private const val VIEW_TYPE_RECENT_STATUS = 0
        private const val VIEW_TYPE_ADD_STATUS = 1
        private const val VIEW_TYPE_VIEWED_STATUS = 2
    }

    fun formatClockTime(timestamp: Long): String {
        when (viewType) {
            VIEW_TYPE_RECENT_STATUS -> {
                val date = Date(timestamp)
                // Unpadded hour, such as 9:05 AM; the AM/PM text follows the device locale.
                val sdf = SimpleDateFormat("h:mm a", Locale.getDefault())
                return sdf.format(date)
            }
            VIEW_TYPE_ADD_STATUS -> {
                // Zero-padded hour, so the same time reads 09:05 AM in setup rows.
                val date = Date(timestamp)
                val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault()) // 12-hour clock with AM/PM
                return sdf.format(date)
            }
            else -> {
                val date = Date(timestamp)
                val sdf = SimpleDateFormat("h:mm a", Locale.getDefault())
                return sdf.format(date)
            }
        }
    }

}
