/*
 * Shows the start layout, then posts a DelayedAction, built from 24 and this activity, to the main
 * looper to run 2500 ms later.
 */
package com.galnorio.WhatsUp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

public final class StartActivity extends AppCompatActivity {
   public static final int INITIAL_VALUE = 0;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_start);
      (new Handler(Looper.getMainLooper())).postDelayed(new DelayedAction(24, this), 2500L);
   }
}
