/*
 * Routes a one-argument callback to one of three handlers picked by kind, casting target and extra
 * to the types that handler needs. Kind 0 completes a CallbackToFutureAdapter completer from a
 * Deferred's result or failure cause. Kind 3 cancels a CancellationSignal and a Job. Kind 1 runs a
 * SQL statement with bind arguments. The fields are fixed at construction, so each kind must be
 * created with matching target and extra types, or the casts throw ClassCastException.
 */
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
     * Kinds 0 and 3 read the argument as a nullable Throwable, kinds 1 and 2 as a database, and
     * every other kind as a nullable list; a mismatched argument fails at the cast.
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
                // Target holds the SQL text and extra its bind-argument array, both passed
                // unchanged to execSQL; null is returned because no result is read.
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
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                if (cause != null) {
                    // A cancellation cause marks the future cancelled rather than failed, so
                    // waiters see a cancel instead of an exception.
                    if (cause is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(cause)
                    }
                } else {
                    // getCompleted throws IllegalStateException unless the Deferred has already
                    // finished, so this branch relies on a null cause arriving only after normal
                    // completion.
                    val deferred = extra as Deferred<*>
                    completer.set(deferred.getCompleted())
                }
            }

            else -> {
                // Any kind other than 0 reaching here cancels both the platform signal and the
                // coroutine job.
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
                // Moved to StatusDispatchLambda.
            }

            6 -> {
                // Moved to StatusDispatchLambda.
            }

            else -> {
                // Moved to StatusDispatchLambda.
            }
        }
    }
}
