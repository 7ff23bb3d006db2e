package o00O000o;

import com.valrevo.device.dial.custom.my.style.WallpaperDialStyleActivity;

public interface WallpaperDialStyleActivityMembersInjector {
  /**
   * Component entry point that fills the injected members of an existing WallpaperDialStyleActivity.
   */
  void injectWallpaperDialStyleActivity(WallpaperDialStyleActivity activity);
}
