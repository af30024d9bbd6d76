/*
 * Routes a loaded list of StatusGroup rows to one of three handlers chosen by kind. Kind 5 splits
 * the Updates page's groups into fully viewed and unviewed lists and fills the "My Status" row
 * from its latest status. Kind 6 removes one status from a group and saves or deletes the group
 * through DatabaseManager's view model. Any other kind flattens all statuses into the set-up list.
 * invoke casts its argument to a list and forwards it, so callers must pass a List or null.
 */
package app.dispatch

import app.chat2.StatusAdapter
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat3.deleteStatusGroup
import app.database.DatabaseManager
import com.galnorio.WhatsUp.database.entities.StatusGroup
import com.galnorio.WhatsUp.database.entities.UserStatus
import app.status.StatusFragment
import app.status.StatusSetupFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The status lists' callbacks: DispatchLambda's kinds 5 (the Updates page), 6 (delete one status)
 * and 7 (the status set-up list), moved here. [kind] selects which body runs.
 */
class StatusDispatchLambda(
    val target: Any?,
    val kind: Int,
    val extra: Any?
) : Lambda<Any?>(1),
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // onDataLoaded returns Unit, so invoke always yields Unit; the unchecked cast throws
        // ClassCastException for an argument that is not a list.
        return onDataLoaded(p1 as List<*>?)
    }

    fun onDataLoaded(list: List<*>?) {
        when (kind) {
            5 -> {
                val fragment = target as StatusFragment
                val myStatuses = ArrayList<StatusGroup>()
                val othersStatus = ArrayList<StatusGroup>()
                // A null list throws here; only the else branch treats null as empty.
                for (i in list!!.indices) {
                    val statusGroup = list[i] as StatusGroup
                    // Every group not named exactly "My Status", including null or empty names, is
                    // sorted here.
                    if (statusGroup.statusName.isNullOrEmpty() || statusGroup.statusName != "My Status") {
                        // flag stays true only when every status is viewed; an empty group leaves
                        // it false. Fully viewed groups go to myStatuses.
                        var flag = false
                        for (s in statusGroup.userStatusList.indices) {
                            flag = statusGroup.userStatusList[s].isSeen
                            // For seen states true, false, true the loop stops at the second
                            // status with flag false, so the group goes to othersStatus.
                            if (!flag) break
                        }
                        if (flag) myStatuses.add(statusGroup) else othersStatus.add(statusGroup)
                    } else {
                        // The share row is shown for a "My Status" group even when it has no
                        // statuses; the rest of the row is updated only when it has some.
                        fragment.b.statusShareToFb.visibility = View.VISIBLE
                        if (statusGroup.userStatusList.isNotEmpty()) {
                            // selectedStatus holds the whole group; the reset below clears it when
                            // no "My Status" group is in the list.
                            fragment.selectedStatus = statusGroup
                            // The last status is the preview, and the ring gets one portion per
                            // status.
                            val status = statusGroup.userStatusList[statusGroup.userStatusList.lastIndex]
                            fragment.b.statusNyStatusCount.setPortionsCount(statusGroup.userStatusList.size)
                            fragment.b.statusGreenPlus.visibility = View.GONE
                            fragment.b.statusNyStatusCount.visibility = View.VISIBLE
                            fragment.b.statusMyStatusThreeDot.visibility = View.VISIBLE

                            if (status.type == "text") {
                                fragment.b.statusTxtStatusTv.visibility = View.VISIBLE
                                fragment.b.statusMyStatusDpPic.visibility = View.GONE
                                fragment.b.statusTxtStatusTv.text = status.caption
                                fragment.b.statusMyStatusTimeTv.text =
                                    fragment.recentAdopter.formatRelativeTime(status.time)
                                // The cast assumes the text view's background is a
                                // GradientDrawable, and setColor changes that drawable in place.
                                // backgroundColor is a colour resource id and must be non-null for
                                // text statuses.
                                val bg = fragment.b.statusTxtStatusTv.background as GradientDrawable
                                bg.setColor(
                                    ResourcesCompat.getColor(
                                        fragment.requireActivity().resources,
                                        status.backgroundColor!!,
                                        fragment.requireActivity().theme
                                    )
                                )
                                // Without a fontId the view keeps whatever typeface it already
                                // had.
                                status.fontId?.let {
                                    val typeface =
                                        ResourcesCompat.getFont(fragment.requireContext(), it)
                                    fragment.b.statusTxtStatusTv.typeface = typeface
                                }
                            } else {
                                // Any type other than "text" shows its media in the picture view
                                // instead of the text view.
                                fragment.b.statusTxtStatusTv.visibility = View.GONE
                                fragment.b.statusMyStatusDpPic.visibility = View.VISIBLE
                                fragment.b.statusMyStatusDpPic.setImageURI(status.mediaUrl)
                                fragment.b.statusMyStatusTimeTv.text =
                                    fragment.recentAdopter.formatRelativeTime(status.time)
                            }
                        }
                    }
                }
                // With no "My Status" group left (its last status deleted), the row is as on an
                // empty page: nothing to play, no ring, the plus shown.
                if (list.none { (it as StatusGroup).statusName == "My Status" }) {
                    fragment.selectedStatus = null
                    fragment.b.statusShareToFb.visibility = View.GONE
                    fragment.b.statusNyStatusCount.visibility = View.GONE
                    fragment.b.statusMyStatusThreeDot.visibility = View.GONE
                    fragment.b.statusTxtStatusTv.visibility = View.GONE
                    fragment.b.statusMyStatusDpPic.visibility = View.VISIBLE
                    // The cast picks the String? overload of setImageURI for the null argument.
                    fragment.b.statusMyStatusDpPic.setImageURI(null as String?)
                    fragment.b.statusGreenPlus.visibility = View.VISIBLE
                    fragment.b.statusMyStatusTimeTv.text = null
                }
                // Unviewed groups go to the recent adapter and viewed ones to the adapter passed
                // as extra, so extra must be a StatusAdapter for kind 5.
                fragment.recentAdopter.setStatuses(othersStatus)
                (extra as StatusAdapter).setStatuses(myStatuses)

                // Each section header is shown only when its list has groups.
                if (myStatuses.isEmpty()) fragment.b.statusViewedUpdateTv.visibility = View.GONE else fragment.b.statusViewedUpdateTv.visibility =
                    View.VISIBLE
                if (othersStatus.isEmpty()) fragment.b.statusRecentUpdateTv.visibility =
                    View.GONE else fragment.b.statusRecentUpdateTv.visibility = View.VISIBLE
            }
            6 -> {
                // target must be a Ref the caller keeps, and extra the UserStatus to remove.
                val result = target as Ref.ObjectRef<StatusGroup?>
                // Only the first emission is acted on: the save below makes the query emit again.
                if (result.element != null) return
                // The found group, or null, is written to the ref so the caller can read it.
                result.element = if (list!!.isNotEmpty()) list.first() as StatusGroup else null
                val group = result.element
                if (group != null) {
                    val lastStatus = extra as UserStatus
                    // Removes the first status with the matching id from a copy; with no match the
                    // list is unchanged and the group is saved again.
                    val statuses = ArrayList(group.userStatusList)
                    val removed = statuses.firstOrNull { it.id == lastStatus.id }
                    statuses.remove(removed)
                    // The copy replaces userStatusList, so the group's previous list object is
                    // left unmodified.
                    group.userStatusList = statuses
                    // An emptied group is deleted on the IO dispatcher; its id must not be null.
                    if (statuses.isEmpty()) {
                        // getInstance returns null until DatabaseManager.initialize has run, so
                        // that must have happened first.
                        val viewModel = DatabaseManager.getInstance()
                        val groupId = group.statusId!!
                        // A new scope per deletion: the launch is tied to no lifecycle and is not
                        // awaited, so the group may still be stored when this method returns.
                        CoroutineScope(Dispatchers.IO).launch {
                            viewModel.deleteStatusGroup(groupId)
                        }
                    } else {
                        // Non-empty groups are saved by calling insertGroup directly here, not
                        // inside the IO scope.
                        DatabaseManager.getInstance().insertGroup(group)
                    }
                }
            }
            else -> {
                // For any kind other than 5 and 6, target must be a StatusSetupFragment and extra
                // a StatusAdapter.
                val fragment = target as StatusSetupFragment
                // A null or empty list shows the empty view and hides the status list.
                if (list.isNullOrEmpty()) {
                    (fragment.binding.addStatusEmptyLayout as ConstraintLayout).visibility = View.VISIBLE; (fragment.binding.addStatusRecycler as RecyclerView).visibility =
                    View.GONE
                } else {
                    (fragment.binding.addStatusEmptyLayout as ConstraintLayout).visibility = View.GONE; (fragment.binding.addStatusRecycler as RecyclerView).visibility =
                    View.VISIBLE
                    val newList = ArrayList<UserStatus>()
                    // Every group's statuses are flattened into one list, keeping the group order.
                    for (group in list) {
                        // Each element is cast to StatusGroup; for example, groups with 2 and 3
                        // statuses give a 5-item list.
                        newList.addAll((group as StatusGroup).userStatusList)
                    }
                    (extra as StatusAdapter).setStatuses(newList)
                }
                return
            }
        }
    }
}
