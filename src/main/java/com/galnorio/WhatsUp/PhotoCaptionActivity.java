package com.galnorio.WhatsUp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.photoedit.PhotoCaptionFragment;

public final class PhotoCaptionActivity extends AppCompatActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_photo_caption);
      String imgUri = this.getIntent().getStringExtra("imgUri");
      Bundle args = new Bundle();
      args.putString("imgUri", imgUri);
      // The fragment also needs the chat, and reads the media type and size and the message a
      // reply is pending for.
      args.putSerializable("chat", this.getIntent().getSerializableExtra("chat"));
      args.putString("type", this.getIntent().getStringExtra("type"));
      args.putString("size", this.getIntent().getStringExtra("size"));
      args.putSerializable("attached_message", this.getIntent().getSerializableExtra("attached_message"));
      PhotoCaptionFragment fragment = new PhotoCaptionFragment();
      // The image URI is passed on unchanged, and it is null when the intent has no "imgUri"
      // extra.
      fragment.setArguments(args);
      // A recreated activity keeps the fragment and back-stack entry it restored.
      if (savedInstanceState != null) return;
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.fragment_container, fragment, "captionPhotoFrag");
      // With a back-stack entry, Back first removes the caption fragment and only then closes the
      // activity.
      transaction.addToBackStack((String)null);
      transaction.commit();
   }
}
