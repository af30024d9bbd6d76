/*
 * Hosts a media picker. onCreate hides the action bar and keeps the "chat" extra in a public
 * field. It then builds a PickerConfig and puts a PickMediaFragment into R.id.container, giving
 * the fragment a PickResultHandler bound to this activity and the config as its "param_pix"
 * argument. A back press first runs the default handling and then starts a CheckListenJob
 * coroutine on the main dispatcher.
 */
package com.galnorio.WhatsUp;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import callback.PickResultHandler;

import com.galnorio.WhatsUp.database.entities.ChatRecord;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import listen.CheckListenJob;
import listen.ListenCheckListener;

import picker.PickMediaFragment;

import pickeroptions.AspectRatio;
import pickeroptions.VideoOptions;
import pickeroptions.MediaMode;
import pickeroptions.PickerConfig;
import pickeroptions.FlashMode;

public final class PickMediaActivity extends AppCompatActivity {
   public static final int INITIAL_VALUE = 0;
   /**
    * Null when the launching intent has no "chat" extra; it is set in onCreate before the picker
    * fragment is added.
    */
   public ChatRecord chat;

   @Override
   public final void onBackPressed() {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      fragmentManager.findFragmentById(R.id.container);
      super.onBackPressed();
      ListenCheckListener listener = ListenCheckListener.INSTANCE;
      // This runs after super.onBackPressed, so the job starts only once the default back handling
      // is done. The coroutine scope is created here and not kept, so nothing in this class can
      // cancel the job.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckListenJob(listener, null));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_pick_media);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.hide();
      }

      this.chat = (ChatRecord)this.getIntent().getSerializableExtra("chat");
      PickerConfig config = new PickerConfig();
      config.allowMultiple = false;
      config.ratio = AspectRatio.RATIO_AUTO;
      config.flashMode = FlashMode.Auto;
      config.mediaMode = MediaMode.All;
      config.videoOptions = new VideoOptions();
      config.videoOptions.timeLimit = 30;
      config.maxSelect = 5;
      config.spanCount = 4;
      PickResultHandler resultHandler = new PickResultHandler(1, this);
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      Fragment fragment = new PickMediaFragment(resultHandler);
      Bundle args = new Bundle();
      args.putParcelable("param_pix", config);
      fragment.setArguments(args);
      // No back-stack entry is recorded, so a back press is not spent popping this fragment.
      // savedInstanceState is not checked, so a recreated activity also replaces any restored
      // picker with a new one.
      transaction.replace(R.id.container, fragment, null);
      transaction.commit();
   }
}
