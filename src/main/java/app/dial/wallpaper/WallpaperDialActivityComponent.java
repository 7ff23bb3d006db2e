package app.dial.wallpaper;

import com.valrevo.device.dial.custom.my.WallpaperDialAcitvity;

public interface WallpaperDialActivityComponent {
  /**
   * Component entry point that fills the injected members of an existing WallpaperDialAcitvity.
   */
  void injectWallpaperDialAcitvity(WallpaperDialAcitvity activity);
}
