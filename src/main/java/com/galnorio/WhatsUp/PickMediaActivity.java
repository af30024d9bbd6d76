package com.galnorio.WhatsUp;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.ads.aq0;

import callback.CallRequest;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;

import listen.CheckListenJob;
import listen.ListenCheckListener;

import model.ChatRecord;

import picker.PickMediaFragment;

import pickeroptions.AspectRatio;
import pickeroptions.CameraOptions;
import pickeroptions.ImageSort;
import pickeroptions.PickerConfig;
import pickeroptions.SelectionMode;

import support.AppActivity;

import views.ViewFinder;

public final class PickMediaActivity extends AppActivity {
   public static final int INITIAL_VALUE = 0;
   public ChatRecord chat;

   @Override
   public final void onBackPressed() {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      // Runs on the picker container before the default back handling.
      fragmentManager.B(R.id.container);
      super.onBackPressed();
      ListenCheckListener listener = ListenCheckListener.INSTANCE;
      // The listen check is launched on the main dispatcher after the default back handling.
      CoroutineLauncher.launch(aq0.a(CoroutineDispatchers.main), null, 0, new CheckListenJob(listener, null), 3);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_pick_media);
      ViewFinder actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.hide();
      }

      // Null when the intent carries no "chat" extra.
      this.chat = (ChatRecord)this.getIntent().getSerializableExtra("chat");
      PickerConfig config = new PickerConfig();
      config.allowMultiple = false;
      config.ratio = AspectRatio.RATIO_AUTO;
      config.selectionMode = SelectionMode.Auto;
      config.sort = ImageSort.All;
      config.cameraOptions = new CameraOptions();
      config.cameraOptions.timeLimit = 30;
      config.maxSelect = 5;
      config.spanCount = 4;
      CallRequest callRequest = new CallRequest(1, this);
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      BackStackRecord transaction = new BackStackRecord(fragmentManager);
      Fragment fragment = new PickMediaFragment(callRequest);
      Bundle args = new Bundle();
      // The picker gets these settings only through this argument bundle, under the "param_pix"
      // key.
      args.putParcelable("param_pix", config);
      fragment.l0(args);
      // No back-stack entry is added, so Back goes straight to onBackPressed instead of first
      // popping the picker.
      transaction.k(R.id.container, fragment, null);
      transaction.e(false);
   }
}
