package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this API 36 class even at SDK 35; an empty
 * class lets it load.
 */
public final class WallpaperDescription {
}
