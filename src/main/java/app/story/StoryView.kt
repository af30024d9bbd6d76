/*
 * Plays a sequence of stories inside the given container, with one timed progress bar per story
 * and taps on the left and right areas stepping back or forward. The constructor inflates the
 * layout, adds this view to the container and builds a StoryProgressBar per story whose finish
 * callback calls next. showStory must run before next, which compares currentView with the current
 * story's view. showStory sets the bars' state, starts the current bar's animator, shows the story
 * view and hands itself and the index to the callback, which must be a StatusViewFragment. Moving
 * past the last story calls release.
 */
package app.story

import android.content.Context
import android.net.Uri
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import app.support.StatusTextBinding
import com.galnorio.WhatsUp.MainActivity
import com.galnorio.WhatsUp.R
import com.bumptech.glide.Glide
import app.database.DatabaseManager
import androidx.core.content.res.ResourcesCompat as FontLoader
import app.status.StatusViewFragment
import kotlin.math.max

class StoryView(
    context: Context,
    private val stories: ArrayList<StoryItem>,
    private val container: ConstraintLayout,
    private val momentzCallback: StoryCallback

) : ConstraintLayout(context) {

    /**
     * Pauses or resumes only on a real state change, so repeated calls with the same value do
     * nothing. Any exception from pausing or resuming is printed and swallowed.
     */
    fun setPaused(paused: Boolean) {
        try {
            if (paused) {
                if (!isPaused) {
                    isPaused = !isPaused
                    pauseStory()
                }
            } else {
                if (isPaused) {
                    isPaused = !isPaused
                    resumeStory()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ends playback: stops the fragment's video if it is playing, pops the back stack when the
     * fragment is added and visible, then cancels every bar and fills it to 100. The cast throws
     * if the callback is not a StatusViewFragment.
     */
    fun release() {
        momentzCallback as StatusViewFragment
        if(momentzCallback.bVideo.mediaView.isPlaying){
            momentzCallback.bVideo.mediaView.stopPlayback()
        }

        if(momentzCallback.isAdded){
            if(momentzCallback.isVisible){
                momentzCallback.requireActivity().supportFragmentManager.popBackStack()
            }
        }

        for (storyProgressBar in progressBars) {
            storyProgressBar.animator.cancel()
            storyProgressBar.setProgress(100)
        }
    }

    lateinit var gestureDetector: GestureDetector
    private lateinit var layoutView: View

    //Start Index
    private var currentIndex = 0

    private val progressBars = ArrayList<StoryProgressBar>()
    private lateinit var currentView: View
    private var isPaused = false

    var progressColor: Int = R.drawable.green_lightgrey_drawable

    /**
     * A press on the left area steps back and a press anywhere else steps forward, both through
     * the story view held by the callback. The newly shown story is then paused until the finger
     * lifts. Every event is also fed to the gesture detector, so a long press pauses as well.
     * Returning false leaves the event unconsumed.
     */
    private val touchListener = OnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (event != null && view.id == R.id.leftLay) {
                    momentzCallback.storyView()?.previous()
                } else {
                    momentzCallback.storyView()?.next()
                }
                setPaused(true)
            }
            MotionEvent.ACTION_UP ->{
                setPaused(false)
            }
        }
        gestureDetector!!.onTouchEvent(event)
        false
    }

    init {
        progressColor = R.drawable.green_lightgrey_drawable
        layoutView = inflate(context, R.layout.progress_story_view, this)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        gestureDetector = GestureDetector(getContext(), object :
            GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {
                setPaused(true)
            }
        })
        layoutView.findViewById<FrameLayout>(R.id.leftLay).setOnTouchListener(touchListener)
        layoutView.findViewById<FrameLayout>(R.id.rightLay).setOnTouchListener(touchListener)
        this.layoutParams = layoutParams
        container.addView(this)
        // Bars are created in story order, so bar i lines up with stories[i]. Each bar's finish
        // callback calls next no matter which index it reports.
        for (i in this.stories.indices) {
            val storyItem = this.stories[i]
            val storyDurationInSeconds = storyItem.duration
            val storyProgressCallback: StoryProgressCallback = object :
                StoryProgressCallback {

                // When a bar finishes, the next story is shown.
                override fun onFinishProgress(progressIndex: Int) {
                    next()
                }
            }

            // The duration is passed in seconds and converted to milliseconds when showStory
            // starts the animator.
            val progressBar = StoryProgressBar(context, i, storyDurationInSeconds, storyProgressCallback, progressColor)
            progressBars.add(progressBar)
            layoutView.findViewById<LinearLayout>(R.id.linearProgressIndicatorLay)
                .addView(progressBar)
        }
    }

    /**
     * Pauses only the current bar's animator and, when the story's view is a VideoView, the video.
     */
    fun pauseStory() {
        progressBars[currentIndex].animator.pause()
        val view = stories[currentIndex].view
        if (view is VideoView) {
            view.pause()
        }
    }

    fun resumeStory() {
        layoutView.findViewById<ProgressBar>(R.id.loaderProgressbar).visibility = View.GONE
        val progressBar = progressBars[currentIndex]
        // Only a bar that showStory has marked as started is resumed.
        if (progressBar.started) {
            progressBar.animator.resume()
        }
        val view = stories[currentIndex].view
        if (view is VideoView) {
            view.start()
        }
    }

    fun showStory() {
        layoutView.findViewById<ProgressBar>(R.id.loaderProgressbar).visibility = View.GONE
        // Bars before the current one are filled and bars after it are emptied, all with their
        // animators cancelled. For example, at index 2 of 5 stories, bars 0 and 1 go to 100, bars
        // 3 and 4 go to 0, and bar 2 runs for its duration times 1000 milliseconds.
        if (currentIndex != 0) {
            for (i in 0..max(0, currentIndex - 1)) {
                val previous = progressBars[i]
                previous.setProgress(100)
                previous.animator.cancel()
            }
        }
        if (currentIndex != progressBars.size - 1) {
            for (i in currentIndex + 1..progressBars.size - 1) {
                val progressBar = progressBars[i]
                progressBar.setProgress(0)
                progressBar.animator.cancel()
            }
        }
        currentView = stories[currentIndex].view
        val progressBar: StoryProgressBar = progressBars[currentIndex]
        val animator = progressBar.animator
        animator.addListener(ProgressAnimatorListener(progressBar))
        animator.setDuration((progressBar.duration * 1000).toLong())
        animator.start()
        progressBar.started = true

        val view = currentView

        val currentIndex = currentIndex

        momentzCallback as StatusViewFragment

        //Pushing this view and the current index to the status fragment
        momentzCallback.let { callbacks ->

            callbacks.storyView = this
            callbacks.lastIndex = currentIndex

            // storyView and lastIndex are already set; the steps below are skipped if there is
            // no status model or activity, or if the screen is not visible.
            val group = callbacks.statusModel ?: return@let
            val context = callbacks.activity ?: return@let
            if (!callbacks.isVisible) return@let
            // userStatusList is indexed with the story index, so the two lists must line up.
            val status = group.userStatusList[currentIndex]
            //Check if status is mine
            val containsTitle = status.name.startsWith("My Status", false)
            //If status is mine show the view count
            val showViews ={
                callbacks.b.myStatusLayout.visibility = View.VISIBLE
                (callbacks.b.viewCountText as TextView).text = (status.count ?: 0).toString()
                callbacks.b.otherStatusLayout.visibility = View.GONE
            }
            //Otherwise show the other status layout
            val hideViews ={
                callbacks.b.myStatusLayout.visibility = View.GONE
                callbacks.b.otherStatusLayout.visibility = View.VISIBLE
            }
            // The prefix check is case-sensitive, so only names starting exactly with My Status
            // show the view count. A null count is shown as 0.
            if(containsTitle) showViews.invoke()
            else hideViews.invoke()

            //Mark as viewed and persist
            status.isSeen = true
            var viewModel = MainActivity.viewModel
            var d = DatabaseManager.getInstance()
            // The whole group is written back through DatabaseManager after the current status is
            // marked as seen.
            d.insertGroup(group)


            when (status.type) {
                "text" -> {
                    val tvDisplayedText: StatusTextBinding = callbacks.bText
                    val displayText = tvDisplayedText.statusViewCustomViewTextView as TextView
                    displayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f)
                    displayText.text = status.caption

                    //Check for dynamic sizing
                    if (displayText.text.length >= 100) {
                        // Text of 100 or more characters shrinks from 45 sp by 4 sp for each full
                        // hundred characters, with a floor of 23 sp. For example, 250 characters
                        // give 45 - 2 * 4 = 37 sp, and 600 characters give 21, which is raised to
                        // 23.
                        val textSize = displayText.textSize / callbacks.resources.displayMetrics.scaledDensity - displayText.text.length / 100 * 4
                        if (textSize < 23) {
                            displayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f)
                        } else {
                            displayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                        }
                    }
                    // A text status needs a background resource; a null backgroundColor throws
                    // here.
                    callbacks.bText.textContainer.setBackgroundResource(status.backgroundColor!!)
                    (callbacks.b.timeText as TextView).text = StatusViewFragment.formatRelativeTime(status.time)

                    status.fontId?.let {
                        val fontId: Int = it.toInt()
                        val typeface = FontLoader.getFont(context, fontId)
                        displayText.typeface = typeface
                    }
                }
                "media" -> {

                    val uri = Uri.parse(status.mediaUrl)
                    val cR = callbacks.requireActivity().contentResolver
                    val mType = cR.getType(uri)
                    // A null MIME type becomes the string null, so an unknown type falls to the
                    // image branch.
                    val formatType = mType.toString()

                    //Check if video
                    if (formatType.contains("video", false)
                        && formatType.contains("mp4", false)
                    ) {
                        // Only types containing both video and mp4, such as video/mp4, play in the
                        // video view. Other video types go through Glide like images do.
                        callbacks.bVideo.mediaView.setVideoPath(status.mediaUrl)
                        callbacks.bVideo.mediaView.start()

                        (callbacks.b.timeText as TextView).text = StatusViewFragment.formatRelativeTime(status.time)

                        // The caption is shown when present and hidden when null, so a reused
                        // caption view does not keep old text visible.
                        status.caption?.let {
                            callbacks.bVideo.captionView.visibility = View.VISIBLE
                            callbacks.bVideo.captionView.text = it
                        }

                        if (status.caption == null) {
                            callbacks.bVideo.captionView.visibility = View.GONE
                        }

                    } else {


                        Glide.with(callbacks.bImage.mediaView)
                            .load(status.mediaUrl)
                            .into(callbacks.bImage.mediaView)

                        (callbacks.b.timeText as TextView).text = StatusViewFragment.formatRelativeTime(status.time)

                        status.caption?.let {
                            callbacks.bImage.captionView.visibility = View.VISIBLE
                            callbacks.bImage.captionView.text = it
                        }

                        if (status.caption == null) {
                            callbacks.bImage.captionView.visibility = View.GONE
                        }
                    }
                }
                else -> {}
            }

        }

        //Subview container holds currently displayed status (image, video, text)
        layoutView.findViewById<LinearLayout>(R.id.currentlyDisplayedView).removeAllViews()
        // This runs even when the let block above returned early. The previous story view is
        // removed, and the current one fills the container with weight 1.
        layoutView.findViewById<LinearLayout>(R.id.currentlyDisplayedView).addView(currentView)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
        if (currentView is ImageView) {
            (currentView as ImageView).scaleType = ImageView.ScaleType.FIT_CENTER
            (currentView as ImageView).adjustViewBounds = true
        }
        currentView.layoutParams = layoutParams
    }

    /** Steps back one story; on the first one, shows it again. */
    fun previous() {
        if (currentIndex > 0) {
            currentIndex--
        }
        showStory()
    }

    fun next() {
        try {
            // The index advances only while currentView is still the current story's view;
            // otherwise the current index is shown again. Stepping past the last story calls
            // release instead of showing a story.
            if (currentView == stories[currentIndex].view) {
                currentIndex++
                if (stories.size <= currentIndex) {
                    release()
                    return
                }
            }
            showStory()
        } catch (e: IndexOutOfBoundsException) {
            release()
        }
    }

}
