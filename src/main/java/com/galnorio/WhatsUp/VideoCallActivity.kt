/*
 * Runs a video call screen that shows the front camera in a preview the user can drag, plays a
 * video in vcVideoVew, and shows the contact's picture and name from the ChatRecord passed in the
 * intent. onCreate requests the camera provider, then startCamera binds the camera and queues a
 * VideoCallTask five seconds later on the main-thread handler. The playback position is saved to
 * shared preferences on pause, restored on resume and removed in onDestroy, which also drops any
 * pending handler tasks. The timer, camera and mic views send clicks to VideoCallClickListener
 * with codes 0, 1 and 2.
 */
package com.galnorio.WhatsUp

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import app.chat.click.VideoCallClickListener
import app.chat.click.VideoCallTask
import capture.ProviderRunnable
import com.galnorio.WhatsUp.database.entities.ChatRecord
import com.galnorio.WhatsUp.databinding.ActivityVideoCallBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import app.profile.ProfileData
import androidx.appcompat.app.AppCompatActivity
import timer.TimerListener
import androidx.core.content.ContextCompat

class VideoCallActivity : AppCompatActivity(), View.OnTouchListener, TimerListener {

    @JvmField
    val TAG = "VideoCallActivity"
    lateinit var binding: ActivityVideoCallBinding
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    @JvmField
    var chatItem: ChatRecord? = null
    @JvmField
    var isMuted = false
    var settings: ProfileData? = null
    lateinit var sharedPreferences: SharedPreferences
    @JvmField
    var savedX = 0
    var elapsedSeconds = 0
    var isRunning = false
    var videoState = 0
    // Runs the ringing and connecting steps; onDestroy drops those still waiting.
    val handler = Handler(Looper.getMainLooper())

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Calls get() on the future directly, so it blocks until the provider is ready. unbindAll
     * comes first so that a repeated call does not stack use cases on top of earlier ones.
     */
    fun startCamera() {
        val cameraProvider = cameraProviderFuture.get()
        cameraProvider.unbindAll()
        val cameraSelector =
            CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build()
        val previewBuilder = Preview.Builder().build()
        previewBuilder.setSurfaceProvider(binding.vcCameraView.surfaceProvider)
        // With the block-producer strategy, the camera waits for each analysis frame to be
        // released instead of dropping frames.
        val imageAnalysis = ImageAnalysis.Builder().setBackpressureStrategy(
            ImageAnalysis.STRATEGY_BLOCK_PRODUCER
        ).build()
        cameraProvider.bindToLifecycle(this, cameraSelector, previewBuilder, imageAnalysis)

        // The VideoCallTask runs on the main looper 5000 ms after binding. onDestroy cancels it if
        // the screen closes before then.
        handler.postDelayed(
            VideoCallTask(this, 0),
            5000
        )
    }

    /**
     * Called through TimerListener. The Long is narrowed to Int, so any value above Int.MAX_VALUE
     * would wrap.
     */
    override fun setElapsedSeconds(seconds: Long) {
        elapsedSeconds = seconds.toInt()
    }

    /**
     * The window flags and transparent status bar are set before super.onCreate, so the layout is
     * drawn underneath the status bar.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Draw the layout behind a transparent status bar
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        binding = ActivityVideoCallBinding.inflate(inflater)
        setContentView(binding.root)

        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // ProviderRunnable(3) runs on the main executor once the provider future completes.
        cameraProviderFuture.addListener(ProviderRunnable(3), ContextCompat.getMainExecutor(this))

        // The preferences file is named after the app_name string, and every key below is read
        // from or written to it.
        sharedPreferences = getSharedPreferences(resources.getString(R.string.app_name), MODE_PRIVATE)

        // getSerializableExtra yields null when "chat" is missing, which leaves chatItem null and
        // the name and picture unset.
        chatItem = intent.getSerializableExtra("chat") as ChatRecord?

        val pSettingJson = sharedPreferences.getString("pSetting",null)

        // Gson returns null for a null string, so settings stays null if "pSetting" was never
        // saved.
        settings = Gson().fromJson(pSettingJson, ProfileData::class.java)

            chatItem?.let { chat ->
                val dp = chat.imgUri
                val uri = Uri.parse("file://$dp")
                val simpleDraweeView: SimpleDraweeView = binding.vcDpImg
                simpleDraweeView.setImageURI(dp)
                // Falls back to the phone number when the name is null.
                binding.vcNameTv.text = chat.name ?: chat.phone
            }

        // Camera failures are printed and swallowed, so the screen still opens without a preview.
        try {
            startCamera()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.vcCallTimeTv.setOnClickListener(VideoCallClickListener(this, 0))
        binding.vcBtmCam.setOnClickListener(VideoCallClickListener(this, 1))
        binding.vcBtmMic.setOnClickListener(VideoCallClickListener(this, 2))
        binding.vcCameraView.setOnTouchListener(this)

        // Removing and re-adding the camera view moves it to the end of the child list, so it
        // draws above its siblings.
        binding.vcVideoCallLayout.removeView(binding.vcCameraView)
        binding.vcVideoCallLayout.addView(binding.vcCameraView)

    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        // Clearing the key makes the next launch start the video from position 0.
        sharedPreferences.edit().remove(resources.getString(R.string.videoCurrentPosition)).apply()
    }

    override fun onPause() {
        super.onPause()

        // The position is stored only when the video is playing, so a stopped video keeps any
        // earlier saved value.
        if (binding.vcVideoVew.isPlaying) {
            // Pause the video and save the current position
            binding.vcVideoVew.pause()
            val currentPosition = binding.vcVideoVew.currentPosition
            sharedPreferences.edit().putInt(resources.getString(R.string.videoCurrentPosition), currentPosition).apply()
        }
    }

    override fun onResume() {
        super.onResume()
        // Defaults to 0 when no position was saved.
        val savedPosition = sharedPreferences.getInt(resources.getString(R.string.videoCurrentPosition), 0)
        binding.vcVideoVew.seekTo(savedPosition)
        binding.vcVideoVew.start()
    }

    /**
     * super is not called, so the back button never closes this screen.
     */
    override fun onBackPressed() {
        Toast.makeText(this, "Tap on End Call Button", Toast.LENGTH_SHORT).show()
    }

    /**
     * The distance between the touch point and the view's left and top margins, captured on
     * ACTION_DOWN.
     */
    var dragOffsetX = 0
    var dragOffsetY = 0


    @SuppressLint("Recycle")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val x = event!!.rawX.toInt()
        val y = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val params = view!!.layoutParams as RelativeLayout.LayoutParams
                // For example, a touch at rawX 400 on a view with leftMargin 100 gives an offset
                // of 300. Moving to rawX 450 then sets leftMargin to 150, so the view follows the
                // finger without jumping.
                dragOffsetX = x - params.leftMargin
                dragOffsetY = y - params.topMargin
            }
            MotionEvent.ACTION_MOVE -> {
                val params = view!!.layoutParams as RelativeLayout.LayoutParams

                val newLeftMargin = x - dragOffsetX
                val newTopMargin = y - dragOffsetY

                params.leftMargin = newLeftMargin
                params.topMargin = newTopMargin
                // Negative right and bottom margins of -250 let the view extend past the parent's
                // right and bottom edges as it is dragged.
                params.rightMargin = -250
                params.bottomMargin = -250
                view.layoutParams = params
            }
        }
        binding.vcVideoCallLayout.invalidate()
        // Returning true consumes every event, so this view receives the whole gesture.
        return true
    }





}
