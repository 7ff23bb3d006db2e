package privacy.cloudstorage.di;

import com.valrevo.privacysetting.cloudstorage.CloudStorageActivity;

public interface CloudStorageActivityInjector {
  /**
   * Component entry point that fills the injected members of an existing CloudStorageActivity.
   */
  void injectCloudStorageActivity(CloudStorageActivity activity);
}
