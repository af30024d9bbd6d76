/*
 * Runs the two timed stages of the video call screen. Kind 0 shows a ringing status and posts a
 * kind 1 task on the activity's handler 3000 ms later. Kind 1 switches to the in-call layout and
 * starts the call clock. It then either plays the video path from settings or shows a camera-off
 * notice.
 */
package app.chat.click

import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.galnorio.WhatsUp.R
import com.galnorio.WhatsUp.VideoCallActivity

class VideoCallTask(val target: VideoCallActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val y = target
                y.binding.callStatusText.text = "Ringing"
                y.handler.postDelayed(VideoCallTask(y, 1), 3000)
            }
            else -> {
                val y = target
                // isRunning is set to true before the clock is first posted on its own main-looper
                // handler.
                y.isRunning = true
                val handler = Handler(Looper.getMainLooper())
                handler.post(VideoCallClock(y, handler))
                (y.binding.vcCameraView.layoutParams.apply {
                    height = 370
                    width = 260
                } as ViewGroup.MarginLayoutParams).setMargins(20, 20, 20, 20)
                y.isMuted = true
                y.videoState = 1
                y.binding.vcBtmVCam.setColorFilter(ContextCompat.getColor(y, R.color.white), PorterDuff.Mode.SRC_IN)
                val selectedVideo: String? = y.settings?.videoPath
                y.binding.vcNameTv.visibility = View.GONE
                y.binding.callStatusText.visibility = View.GONE
                y.binding.vcDpImg.visibility = View.GONE
                y.binding.videoLayout.visibility = View.VISIBLE
                // With a video path set, the video view plays that file and VideoLoopListener
                // handles its completion. Without one, the notice names the contact and falls back
                // to the phone number when the name is null. translationZ 90 then lifts the camera
                // view above the black background.
                selectedVideo?.let { s ->
                    y.binding.cameraOffText.visibility = View.GONE
                    y.binding.vcVideoVew.apply {
                        this.visibility = View.VISIBLE
                        setVideoPath(s)
                        start()
                        // MediaCompletionListener kind 0, moved to VideoLoopListener.
                        setOnCompletionListener(VideoLoopListener(y))
                    }
                } ?: run {
                    y.binding.cameraOffText.visibility = View.VISIBLE
                    y.binding.cameraOffText.text = "${y.chatItem?.let { it.name ?: it.phone }},s turned camera off"
                    y.binding.remoteVideoLayout.setBackgroundColor(y.resources.getColor(R.color.black, y.theme))
                    y.binding.vcCameraView.translationZ = 90f
                }
            }
        }
    }
}
