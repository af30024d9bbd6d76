package app.chat.click

import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.j_2
import androidx.core.content.ContextCompat
import com.galnorio.WhatsUp.R
import com.galnorio.WhatsUp.VideoCallActivity

class VideoCallTask(val target: VideoCallActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val y = target
                y.b.callStatusText.text = "Ringing"
                // Kind 0 shows "Ringing", then reposts this task with kind 1 after 3000 ms to
                // switch to the connected layout. Any kind other than 0 runs that layout.
                Handler(Looper.getMainLooper()).postDelayed(VideoCallTask(y, 1), 3000)
            }
            else -> {
                val y = target
                y.isRunning = true
                val handler = Handler(Looper.getMainLooper())
                handler.post(j_2(y, handler, 10))
                (y.b.previewView.layoutParams.apply {
                    // This sets a 260 x 370 px preview with 20 px margins. It throws
                    // ClassCastException unless the params are MarginLayoutParams.
                    height = 370
                    width = 260
                } as ViewGroup.MarginLayoutParams).setMargins(20, 20, 20, 20)
                y.isMuted = true
                y.videoState = 1
                y.b.vcBtmVCam.setColorFilter(ContextCompat.getColor(y, R.color.white), PorterDuff.Mode.SRC_IN)
                val selectedVideo: String? = y.settings?.videoPath
                y.b.callerNameText.visibility = View.GONE
                y.b.callStatusText.visibility = View.GONE
                y.b.callerImage.visibility = View.GONE
                y.b.videoLayout.visibility = View.VISIBLE
                // With a video path, the remote video plays. Without one, a camera-off notice
                // shows on black, and the preview's translationZ of 90 keeps it drawn above the
                // remote layout.
                selectedVideo?.let { s ->
                    y.b.cameraOffText.visibility = View.GONE
                    y.b.videoView.apply {
                        this.visibility = View.VISIBLE
                        setVideoPath(s)
                        start()
                        setOnCompletionListener(MediaCompletionListener(0, y))
                    }
                } ?: run {
                    y.b.cameraOffText.visibility = View.VISIBLE
                    y.b.cameraOffText.text = "${y.chatItem?.let { it.nickname ?: it.name }},s turned camera off"
                    y.b.remoteVideoLayout.setBackgroundColor(y.resources.getColor(R.color.black, y.theme))
                    y.b.previewView.translationZ = 90f
                }
            }
        }
    }
}
