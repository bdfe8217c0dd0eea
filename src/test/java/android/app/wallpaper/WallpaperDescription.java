// Stand-in for an API 36 class that Robolectric 4.18.1's WallpaperManager shadow names in a method
// signature; without it WallpaperManager cannot load on SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
