/*
 * Runs the voice call screen. onCreate draws the window under a transparent status bar, inflates
 * the layout and looks up each required child view, throwing if any is absent. It then wraps the
 * views in a VoiceCallBinding and fills the avatar and name from the "chat" extra. After that it
 * schedules a CallTimerRunnable and attaches a CallClickListener to four buttons. As a
 * CallTimeListener it receives the call duration through setCallDuration. The back key is blocked
 * so that the call can only be left through the end-call control.
 */
package com.galnorio.WhatsUp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import com.galnorio.WhatsUp.databinding.VoiceCallBinding;

import call.CallClickListener;
import call.CallTimerRunnable;

import listener.CallTimeListener;

import com.galnorio.WhatsUp.database.entities.ChatRecord;

import views.ViewFinder;

public final class VoiceCallActivity extends AppCompatActivity implements CallTimeListener {
   public static final int INITIAL_VALUE = 0;
   public ChatRecord chat;
   /**
    * Written only by setCallDuration; it holds the duration after it is narrowed to int.
    */
   public int callTimeSeconds;
   public VoiceCallBinding viewBinding;
   public boolean micMuted;
   public boolean speakerOn;

   @Override
   public final void setCallDuration(long duration) {
      // The cast truncates: durations above Integer.MAX_VALUE wrap around instead of being
      // clamped.
      this.callTimeSeconds = (int)duration;
   }

   @Override
   public final void onBackPressed() {
      // super.onBackPressed is not called, so the activity stays open and only the hint is shown.
      Toast.makeText(this, "Tap on End Call Button", 0).show();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      Window window = this.getWindow();
      View decorView;
      if (window != null) {
         decorView = window.getDecorView();
      } else {
         decorView = null;
      }

      // Lay the content out behind the status bar
      if (decorView != null) {
         decorView.setSystemUiVisibility(1280);
      }

      // The color 0 is fully transparent ARGB, so the content laid out behind the status bar shows
      // through. This runs before super.onCreate and before any content view is set.
      this.getWindow().setStatusBarColor(0);
      super.onCreate(savedInstanceState);
      // The layout is inflated with no parent and not attached, so the view can be checked before
      // it becomes the content view.
      View root = this.getLayoutInflater().inflate(R.layout.activity_voice_call, null, false);
      // Holds the ID of the lookup in progress, so the exception after the block can name the
      // exact view that was missing.
      int id;
      // Each lookup leaves this block as soon as a view is null. A successful pass returns from
      // inside the block, so control only reaches the throw below when a view is missing.
      bind: {
         id = R.id.vCall_attend_callTime;
         TextView attendCallTime = (TextView)ViewFinder.findChildViewById(root, R.id.vCall_attend_callTime);
         if (attendCallTime == null) {
            break bind;
         }

         id = R.id.vCall_attend_dp_img;
         SimpleDraweeView attendDpImg = (SimpleDraweeView)ViewFinder.findChildViewById(root, R.id.vCall_attend_dp_img);
         if (attendDpImg == null) {
            break bind;
         }

         id = R.id.vCall_attend_layout;
         RelativeLayout attendLayout = (RelativeLayout)ViewFinder.findChildViewById(root, R.id.vCall_attend_layout);
         if (attendLayout == null) {
            break bind;
         }

         id = R.id.vCall_attend_name;
         TextView attendName = (TextView)ViewFinder.findChildViewById(root, R.id.vCall_attend_name);
         if (attendName == null) {
            break bind;
         }

         id = R.id.vCall__bottom_sheet;
         ConstraintLayout bottomSheet = (ConstraintLayout)ViewFinder.findChildViewById(root, R.id.vCall__bottom_sheet);
         if (bottomSheet == null) {
            break bind;
         }

         id = R.id.vCall_btm_arrow;
         ImageView btmArrow = (ImageView)ViewFinder.findChildViewById(root, R.id.vCall_btm_arrow);
         if (btmArrow == null) {
            break bind;
         }

         id = R.id.vCall_btm_mic;
         ImageView btmMic = (ImageView)ViewFinder.findChildViewById(root, R.id.vCall_btm_mic);
         if (btmMic == null) {
            break bind;
         }

         id = R.id.vCall_btm_pickUp;
         ImageView btmPickUp = (ImageView)ViewFinder.findChildViewById(root, R.id.vCall_btm_pickUp);
         if (btmPickUp == null) {
            break bind;
         }

         id = R.id.vCall_btm_speaker;
         ImageView btmSpeaker = (ImageView)ViewFinder.findChildViewById(root, R.id.vCall_btm_speaker);
         if (btmSpeaker == null) {
            break bind;
         }

         id = R.id.vCall_btm_vCam;
         ImageView btmVCam = (ImageView)ViewFinder.findChildViewById(root, R.id.vCall_btm_vCam);
         if (btmVCam == null) {
            break bind;
         }

         id = R.id.vCall_calling_layout;
         RelativeLayout callingLayout = (RelativeLayout)ViewFinder.findChildViewById(root, R.id.vCall_calling_layout);
         if (callingLayout == null) {
            break bind;
         }

         id = R.id.vCall_dp_img;
         SimpleDraweeView dpImg = (SimpleDraweeView)ViewFinder.findChildViewById(root, R.id.vCall_dp_img);
         if (dpImg == null) {
            break bind;
         }

         id = R.id.vCall_encryption_layout;
         RelativeLayout encryptionLayout = (RelativeLayout)ViewFinder.findChildViewById(root, R.id.vCall_encryption_layout);
         if (encryptionLayout == null) {
            break bind;
         }

         id = R.id.vCall_llll;
         ImageView llllView = (ImageView)ViewFinder.findChildViewById(root, R.id.vCall_llll);
         if (llllView == null) {
            break bind;
         }

         id = R.id.vCall_name_tv;
         TextView nameTv = (TextView)ViewFinder.findChildViewById(root, R.id.vCall_name_tv);
         if (nameTv == null) {
            break bind;
         }

         id = R.id.vCall_time_tv;
         TextView timeTv = (TextView)ViewFinder.findChildViewById(root, R.id.vCall_time_tv);
         if (timeTv == null) {
            break bind;
         }

         // The layout's root must be a ConstraintLayout, otherwise this cast throws
         // ClassCastException.
         ConstraintLayout rootLayout = (ConstraintLayout)root;
         // The arguments follow the order of VoiceCallBinding's constructor parameters, so
         // swapping two views of the same type would compile but bind the wrong widget.
         this.viewBinding = new VoiceCallBinding(rootLayout, attendCallTime, attendDpImg, attendLayout,
                 attendName, bottomSheet, btmArrow, btmMic, btmPickUp,
                 btmSpeaker, btmVCam, callingLayout, dpImg, encryptionLayout,
                 llllView, nameTv, timeTv);
         this.setContentView(rootLayout);
         // This is null when the intent has no "chat" extra. The avatar and name steps below each
         // allow for that.
         ChatRecord serializableExtra = (ChatRecord)this.getIntent().getSerializableExtra("chat");
         this.chat = serializableExtra;
         if (serializableExtra != null) {
            // The avatar is set only when there is both a chat and an image URI; otherwise the
            // layout's default image stays.
            String photoUri = serializableExtra.imgUri;
            if (photoUri != null) {
               ((SimpleDraweeView)this.viewBinding.avatar).setImageURI(photoUri);
            }
         }

         // The name comes from chat.name, then chat.phone. For example, a chat with no name but
         // with a phone shows the phone, while a missing chat leaves name null and the TextView
         // empty.
         TextView nameText = (TextView)this.viewBinding.nameText;
         ChatRecord currentChat = this.chat;
         String name;
         // Fall back to the phone number when the chat has no name
         if (currentChat == null || (name = currentChat.name) == null) {
            if (currentChat != null) {
               name = currentChat.phone;
            } else {
               name = null;
            }
         }

         // Next, a CallTimerRunnable is posted to run 5000 ms later, and the end-call, mic,
         // speaker and video views get CallClickListener instances with indices 0 to 3. Each index
         // tells a listener which button it handles.
         nameText.setText(name);
         (new Handler(Looper.getMainLooper())).postDelayed(new CallTimerRunnable(this, 0), 5000L);
         ((ImageView)this.viewBinding.endCallView).setOnClickListener(new CallClickListener(this, 0));
         ((ImageView)this.viewBinding.micButton).setOnClickListener(new CallClickListener(this, 1));
         ((ImageView)this.viewBinding.speakerButton).setOnClickListener(new CallClickListener(this, 2));
         ((ImageView)this.viewBinding.videoButton).setOnClickListener(new CallClickListener(this, 3));
         // Returning here skips the throw, which is reached only by breaking out of the bind
         // block.
         return;
      }

      // getResourceName turns the failing ID into its full resource name. If vCall_btm_mic is
      // absent, for example, the message names that view.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }
}
