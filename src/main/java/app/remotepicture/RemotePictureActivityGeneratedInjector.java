package app.remotepicture;

import com.valrevo.device.remotepicture.RemotePictureActivity;

public interface RemotePictureActivityGeneratedInjector {
  /**
   * Component entry point that fills the injected members of an existing RemotePictureActivity.
   */
  void injectRemotePictureActivity(RemotePictureActivity activity);
}
