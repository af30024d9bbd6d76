package app.dispatch

import app.chat2.StatusAdapter
import android.graphics.drawable.GradientDrawable
import android.os.CancellationSignal
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import com.galnorio.WhatsUp.ChatDetailsActivity
import com.devlomi.circularstatusview.CircularStatusView
import com.facebook.drawee.view.SimpleDraweeView
import database.DatabaseManager
import entities.MessageModel
import entities.StatusGroup
import entities.UserStatus
import app.status.StatusFragment
import app.status.StatusSetupFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sqlite.StatementHolder
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Several one-argument callbacks in one class; [kind] selects which body runs.
class DispatchLambda(
    val target: Any?,
    val kind: Int,
    val extra: Any?
) : Lambda<Any?>(1),
    (Any?) -> Any? {

    /**
     * Kinds 0 and 3 are completion handlers, 1 and 2 database actions, and 4 or more list
     * callbacks; each body switches on the kind again.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> onCompletion(p1 as Throwable?)
            1 -> executeOnDatabase(p1 as SupportSQLiteDatabase)
            2 -> executeOnDatabase(p1 as SupportSQLiteDatabase)
            3 -> onCompletion(p1 as Throwable?)
            4 -> onDataLoaded(p1 as List<*>?)
            5 -> onDataLoaded(p1 as List<*>?)
            6 -> onDataLoaded(p1 as List<*>?)
            else -> onDataLoaded(p1 as List<*>?)
        }
    }

    fun executeOnDatabase(db: SupportSQLiteDatabase): Any? {
        return when (kind) {
            1 -> {
                val query = target as String
                val bindArgs = extra as Array<Any?>
                db.execSQL(query, bindArgs)
                null
            }

            else -> {
                target as StatementHolder
                db.u(null)
                // This path always ends in a NullPointerException.
                throw NullPointerException()
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun onCompletion(cause: Throwable?) {
        when (kind) {
            0 -> {
                // Maps the coroutine's end onto the future: a cancellation cancels it, any other
                // failure fails it, and success passes on the Deferred's value.
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(cause)
                    }
                } else {
                    val deferred = extra as Deferred<*>
                    // With no cause the Deferred has completed, so getCompleted does not throw
                    // here.
                    completer.set(deferred.getCompleted())
                }
            }

            else -> {
                // Cancels both the signal and the job, so ending one side also stops the other.
                val source = target as CancellationSignal
                source.cancel()
                val job = extra as Job
                job.cancel()
            }
        }
    }


    fun onDataLoaded(list: List<*>?) {
        when (kind) {
            // Kind 4, the chat screen's message list, is ChatDetailsActivity.submitData (ChatDetailsData.kt).

            5 -> {
                val fragment = target as StatusFragment
                val myStatuses = ArrayList<StatusGroup>()
                val othersStatus = ArrayList<StatusGroup>()
                for (i in list!!.indices) {
                    val statusGroup = list[i] as StatusGroup
                    // Every group not named exactly "My Status", including null or empty names, is
                    // sorted here.
                    if (statusGroup.name.isNullOrEmpty() || statusGroup.name != "My Status") {
                        // flag stays true only when every status is viewed; an empty group leaves
                        // it false. Fully viewed groups go to myStatuses.
                        var flag = false
                        for (s in statusGroup.statuses.indices) {
                            flag = statusGroup.statuses[s].isViewed
                            if (!flag) break
                        }
                        if (flag) myStatuses.add(statusGroup) else othersStatus.add(statusGroup)
                    } else {
                        (fragment.b.n as RelativeLayout).visibility = View.VISIBLE
                        if (statusGroup.statuses.isNotEmpty()) {
                            fragment.selectedStatus = statusGroup
                            // The last status is the preview, and the ring gets one portion per
                            // status.
                            val status = statusGroup.statuses[statusGroup.statuses.lastIndex]
                            (fragment.b.j as CircularStatusView).setPortionsCount(statusGroup.statuses.size)
                            (fragment.b.e as ImageView).visibility = View.GONE
                            (fragment.b.j as CircularStatusView).visibility = View.VISIBLE
                            (fragment.b.h as ImageView).visibility = View.VISIBLE

                            if (status.type == "text") {
                                (fragment.b.o as TextView).visibility = View.VISIBLE
                                (fragment.b.g as SimpleDraweeView).visibility = View.GONE
                                (fragment.b.o as TextView).text = status.text
                                (fragment.b.i as TextView).text =
                                    fragment.recentAdopter.formatRelativeTime(status.timestamp)
                                val bg = (fragment.b.o as TextView).background as GradientDrawable
                                bg.setColor(
                                    ResourcesCompat.getColor(
                                        fragment.e0().resources,
                                        status.backgroundColor!!,
                                        fragment.e0().theme
                                    )
                                )
                                // Without a fontId the view keeps whatever typeface it already
                                // had.
                                status.fontId?.let {
                                    val typeface =
                                        ResourcesCompat.getFont(fragment.g0(), it)
                                    (fragment.b.o as TextView).typeface = typeface
                                }
                            } else {
                                (fragment.b.o as TextView).visibility = View.GONE
                                (fragment.b.g as SimpleDraweeView).visibility = View.VISIBLE
                                (fragment.b.g as SimpleDraweeView).setImageURI(status.imageUrl)
                                (fragment.b.i as TextView).text =
                                    fragment.recentAdopter.formatRelativeTime(status.timestamp)
                            }
                        }
                    }
                }
                fragment.recentAdopter.setStatuses(othersStatus)
                (extra as StatusAdapter).setStatuses(myStatuses)

                if (myStatuses.isEmpty()) (fragment.b.p as TextView).visibility = View.GONE else (fragment.b.p as TextView).visibility =
                    View.VISIBLE
                if (othersStatus.isEmpty()) (fragment.b.k as TextView).visibility =
                    View.GONE else (fragment.b.k as TextView).visibility = View.VISIBLE
            }

            6 -> {
                val result = target as Ref.ObjectRef<StatusGroup?>
                // The found group, or null, is written to the ref so the caller can read it.
                result.element = if (list!!.isNotEmpty()) list.first() as StatusGroup else null
                val group = result.element
                if (group != null) {
                    val lastStatus = extra as UserStatus
                    // Removes the first status with the matching id from a copy; with no match the
                    // list is unchanged and the group is saved again.
                    val statuses = ArrayList(group.statuses)
                    val removed = statuses.firstOrNull { it.id == lastStatus.id }
                    statuses.remove(removed)
                    group.statuses = statuses
                    // An emptied group is deleted on the IO dispatcher; its id must not be null.
                    if (statuses.isEmpty()) {
                        val repository = DatabaseManager.getRepository()
                        val groupId = group.id!!
                        CoroutineScope(Dispatchers.IO).launch {
                            repository.deleteGroup(groupId)
                        }
                    } else {
                        DatabaseManager.getRepository().insertGroup(group)
                    }
                }
            }

            else -> {
                val fragment = target as StatusSetupFragment
                // A null or empty list shows the root view and hides the status list.
                if (list.isNullOrEmpty()) {
                    (fragment.b.root as ConstraintLayout).visibility = View.VISIBLE; (fragment.b.statusList as RecyclerView).visibility =
                    View.GONE
                } else {
                    (fragment.b.root as ConstraintLayout).visibility = View.GONE; (fragment.b.statusList as RecyclerView).visibility =
                    View.VISIBLE
                    val newList = ArrayList<UserStatus>()
                    // Every group's statuses are flattened into one list, keeping the group order.
                    for (group in list) {
                        newList.addAll((group as StatusGroup).statuses)
                    }
                    (extra as StatusAdapter).setStatuses(newList)
                }
                return
            }
        }
    }
}
