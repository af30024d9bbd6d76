/*
 * Loads the saved profile into the form when the view is created and lets the user pick a photo
 * and a video through the system document picker. On Save it writes the form back as JSON and pops
 * the back stack. photoUri and videoPath hold the current choices between those steps: they start
 * from the saved profile, and each successful pick overwrites one of them. A cancelled pick
 * delivers a null URI and changes nothing.
 */
package app.status;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.profile.ProfileData;

import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.databinding.FragmentProfileSettingBinding;
import com.google.gson.Gson;

import consent.AdHelper;

import kotlin.Unit;

/**
 * The user's own profile: name, photo, and the video that video calls play. Saved as ProfileData
 * JSON under "pSetting" in the preferences named by R.string.app_name, which VideoCallActivity and
 * StatusSetupFragment read. Shown over android.R.id.content; Save and Cancel close it.
 */
public final class ProfileSettingFragment extends Fragment {
    private static final String PREF_KEY = "pSetting";

    public FragmentProfileSettingBinding binding;
    public String photoUri;
    public String videoPath;
    private ActivityResultLauncher<String[]> photoLauncher;
    private ActivityResultLauncher<String[]> videoLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Documents opened this way can be read again after a restart, once the grant is kept.
        photoLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
            if (uri != null) {
                photoUri = keep(uri);
                binding.profilePhoto.setImageURI(photoUri);
            }
        });
        videoLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
            if (uri != null) {
                videoPath = keep(uri);
                showVideo();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Gson returns null for a null string, so on the first visit nothing is filled in, and
        // photoUri and videoPath stay null until a pick.
        ProfileData profile = new Gson().fromJson(preferences().getString(PREF_KEY, null), ProfileData.class);
        if (profile != null) {
            binding.profileNameEd.setText(profile.name);
            photoUri = profile.photo;
            videoPath = profile.videoPath;
            if (photoUri != null) {
                binding.profilePhoto.setImageURI(photoUri);
            }
            showVideo();
        }
        binding.profilePhoto.setOnClickListener(v -> photoLauncher.launch(new String[]{"image/*"}));
        binding.profileVideoTv.setOnClickListener(v -> videoLauncher.launch(new String[]{"video/*"}));
        // Saving waits for the interstitial, as the app's other saves do.
        binding.profileSave.setOnClickListener(v -> AdHelper.showAdThen(requireActivity(), () -> {
            saveProfile();
            return Unit.INSTANCE;
        }));
        binding.profileCancel.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());
    }

    /** Stores the form as the profile (an empty name as none) and closes the screen. */
    public void saveProfile() {
        // The name is trimmed, so "  Ann " is saved as "Ann" and a blank name as null. The photo
        // and video are saved as they stand, or as null when never picked.
        String name = binding.profileNameEd.getText().toString().trim();
        ProfileData profile = new ProfileData(name.isEmpty() ? null : name, photoUri, videoPath);
        // apply updates the preferences in memory at once and writes to disk in the background, so
        // a reader of the same preferences right after the pop already sees the new profile.
        preferences().edit().putString(PREF_KEY, new Gson().toJson(profile)).apply();
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    private SharedPreferences preferences() {
        return requireContext().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private void showVideo() {
        // With no video chosen, the label keeps its layout text. Otherwise it shows only the last
        // segment of the URI inside R.string.calls_video_picked.
        if (videoPath != null) {
            binding.profileVideoTv.setText(getString(R.string.calls_video_picked, Uri.parse(videoPath).getLastPathSegment()));
        }
    }

    private String keep(Uri uri) {
        try {
            requireContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException e) {
            // Not every provider grants a lasting permission; the URI still works for now.
        }
        return uri.toString();
    }
}
