package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 type in a method
 * signature, and the SDK 35 android-all jar does not hold it, so WallpaperManager could not load
 * at all. An empty class lets the shadow's methods resolve.
 */
public final class WallpaperDescription {
}
