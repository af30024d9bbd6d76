/*
 * Plain holder whose three public fields are set by the constructor without checks and can be
 * changed later, so any of them may be null.
 */
package app.profile;

/**
 * The user's own profile, kept as JSON under "pSetting" in the preferences named by
 * R.string.app_name: the name, the photo (a URI) and the video that video calls play (a path or
 * URI), each null when not set.
 */
public class ProfileData {
    public String name;
    public String photo;
    public String videoPath;

    public ProfileData(String name, String photo, String videoPath) {
        this.name = name;
        this.photo = photo;
        this.videoPath = videoPath;
    }
}
