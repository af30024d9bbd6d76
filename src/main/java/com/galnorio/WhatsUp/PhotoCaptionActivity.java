package com.galnorio.WhatsUp;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.photoedit.PhotoCaptionFragment;

import support.AppActivity;

public final class PhotoCaptionActivity extends AppActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_photo_caption);
      String imgUri = this.getIntent().getStringExtra("imgUri");
      Bundle args = new Bundle();
      args.putString("imgUri", imgUri);
      PhotoCaptionFragment fragment = new PhotoCaptionFragment();
      // The image URI is passed on unchanged, and it is null when the intent has no "imgUri"
      // extra.
      fragment.l0(args);
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      BackStackRecord transaction = new BackStackRecord(fragmentManager);
      transaction.k(R.id.fragment_container, fragment, "captionPhotoFrag");
      // With a back-stack entry, Back first removes the caption fragment and only then closes the
      // activity.
      transaction.addToBackStack((String)null);
      transaction.e(false);
   }
}
