package app.chat2;

/** The wallpaper screen (WallpaperFragment) as its colour swatches' listener. */
public interface WallpaperActions {
}
