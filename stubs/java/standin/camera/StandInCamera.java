/*
 * Stand-in, not the real thing: the phone's cameras (a back and a front one), a device that Robolectric's
 * host has not, given to CameraX through its own camera interfaces (CameraXConfig). A still capture request
 * that reaches a camera makes a JPEG picture of what the camera sees (a gradient with a mark for each shot) and
 * hands it to the capture's image reader, as a camera's sensor and encoder would. Preview frames are not made.
 */
package standin.camera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ForwardingCameraControl;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import javax.imageio.ImageIO;

/** The phone's cameras: {@link #config()} is what the host gives CameraX before the app starts. */
public final class StandInCamera {
  /** The sensor's size; every stream and picture has it. */
  static final Size SENSOR = new Size(640, 480);
  static final int JPEG = 256;
  static final int PRIVATE = 34;
  static final int YUV = 35;

  /** The image readers CameraX made for still captures, each with the surface the camera draws into. */
  final List<Reader> readers = new CopyOnWriteArrayList<>();
  final Map<String, Camera> cameras = new LinkedHashMap<>();
  int shots;

  /** CameraX's configuration for a phone with these cameras: "0" looks back, "1" looks front. */
  public static CameraXConfig config() {
    StandInCamera phone = new StandInCamera();
    phone.cameras.put("0", phone.new Camera("0", CameraSelector.LENS_FACING_BACK));
    phone.cameras.put("1", phone.new Camera("1", CameraSelector.LENS_FACING_FRONT));
    return new CameraXConfig.Builder()
        .setCameraFactoryProvider((context, threads, limiter, timeout, config, calculator) -> phone.new Factory())
        .setDeviceSurfaceManagerProvider((context, manager, ids) -> phone.new Streams())
        .setUseCaseConfigFactoryProvider(context -> phone::useCaseDefaults)
        .build();
  }

  /** Each use case's defaults: option unpackers with nothing to add, and still captures into this phone's readers. */
  Config useCaseDefaults(UseCaseConfigFactory.CaptureType type, int captureMode) {
    MutableOptionsBundle options = MutableOptionsBundle.create();
    options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (size, config, builder) -> { });
    options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
    if (type == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
      options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
          (width, height, format, maxImages, usage) -> {
            Reader reader = new Reader(width, height, format, maxImages);
            readers.add(reader);
            return reader;
          });
    }
    return OptionsBundle.from(options);
  }

  /** A JPEG picture of the scene: a gradient that shifts with each shot, and a white mark for each shot so far. */
  byte[] picture(Size size, int shot) {
    BufferedImage image = new BufferedImage(size.getWidth(), size.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setPaint(new GradientPaint(0, 0, new Color(40 * shot % 256, 120, 200), size.getWidth(), size.getHeight(), Color.ORANGE));
    g.fillRect(0, 0, size.getWidth(), size.getHeight());
    g.setColor(Color.WHITE);
    for (int i = 0; i < shot; i++) {
      g.fillRect(20 + 30 * i, 20, 20, 20);
    }
    g.dispose();
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    try {
      ImageIO.write(image, "jpg", jpeg);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return jpeg.toByteArray();
  }

  final class Factory implements CameraFactory {
    @Override public CameraInternal getCamera(String id) {
      return cameras.get(id);
    }

    @Override public Set<String> getAvailableCameraIds() {
      return new LinkedHashSet<>(cameras.keySet());
    }

    @Override public CameraCoordinator getCameraCoordinator() {
      return new Coordinator();
    }

    @Override public Object getCameraManager() {
      return StandInCamera.this;
    }

    @Override public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
      List<CameraIdentifier> ids = new ArrayList<>();
      for (String id : cameras.keySet()) {
        ids.add(CameraIdentifier.create(id));
      }
      return ConstantObservable.withValue(ids);
    }

    @Override public void onCameraIdsUpdated(List<String> ids) {
      // the phone's cameras are built in: none comes or goes
    }
  }

  /** One camera at a time: the phone can't run two at once. */
  static final class Coordinator implements CameraCoordinator {
    int mode = CAMERA_OPERATING_MODE_SINGLE;

    @Override public List<List<CameraSelector>> getConcurrentCameraSelectors() {
      return Collections.emptyList();
    }

    @Override public List<CameraInfo> getActiveConcurrentCameraInfos() {
      return Collections.emptyList();
    }

    @Override public void setActiveConcurrentCameraInfos(List<CameraInfo> infos) { }

    @Override public String getPairedConcurrentCameraId(String id) {
      return null;
    }

    @Override public int getCameraOperatingMode() {
      return mode;
    }

    @Override public void setCameraOperatingMode(int mode) {
      this.mode = mode;
    }

    @Override public void addListener(ConcurrentCameraModeListener listener) { }

    @Override public void removeListener(ConcurrentCameraModeListener listener) { }

    @Override public void shutdown() { }

    @Override public void onCamerasUpdated(List<String> ids) { }
  }

  /** Every stream runs at the sensor's size, the one size these cameras give. */
  final class Streams implements CameraDeviceSurfaceManager {
    @Override public SurfaceConfig transformSurfaceConfig(int mode, String id, int format, Size size, StreamUseCase useCase) {
      // Gives MAXIMUM for every format and size, ignoring the size and the use case, where a real
      // surface manager sorts each size into its own size class; here SENSOR is the only size, so
      // no other class comes up.
      return SurfaceConfig.create(SurfaceConfig.getConfigType(format), SurfaceConfig.ConfigSize.MAXIMUM);
    }

    @Override public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int mode, String id, List<AttachedSurfaceInfo> attached,
        Map<UseCaseConfig<?>, List<Size>> sizes, boolean preview, boolean ultraHdr, boolean featureCombo, boolean maxFps) {
      Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
      for (UseCaseConfig<?> config : sizes.keySet()) {
        // Every use case gets SENSOR whatever sizes it lists, and the frame rate is fixed at 30,
        // where a real surface manager picks from the listed sizes against what the device can run
        // together.
        specs.put(config, StreamSpec.builder(SENSOR).build());
      }
      Map<AttachedSurfaceInfo, StreamSpec> kept = new HashMap<>();
      for (AttachedSurfaceInfo info : attached) {
        kept.put(info, StreamSpec.builder(info.getSize()).build());
      }
      return new SurfaceStreamSpecQueryResult(specs, kept, 30);
    }

    @Override public void onCamerasUpdated(List<String> ids) { }
  }

  /** A camera: it opens for the use cases attached to it and shoots what its still capture requests ask. */
  final class Camera implements CameraInternal {
    final String id;
    final int facing;
    final LiveDataObservable<State> state = new LiveDataObservable<>();
    final Set<UseCase> attached = new LinkedHashSet<>();
    final Info info = new Info();
    final Control control = new Control();

    Camera(String id, int facing) {
      this.id = id;
      this.facing = facing;
      state.postValue(State.CLOSED);
    }

    @Override public void open() {
      state.postValue(State.OPEN);
    }

    @Override public void close() {
      state.postValue(State.CLOSED);
    }

    @Override public ListenableFuture<Void> release() {
      state.postValue(State.RELEASED);
      return Futures.immediateFuture(null);
    }

    @Override public Observable<State> getCameraState() {
      return state;
    }

    @Override public void attachUseCases(Collection<UseCase> useCases) {
      for (UseCase useCase : useCases) {
        // The set drops duplicates, so a use case starts only on its first attach. The camera then
        // posts OPEN at once, with no opening step and no device that can fail to open, unlike a
        // real camera.
        if (attached.add(useCase)) {
          useCase.onSessionStart();
          useCase.onCameraControlReady();
        }
      }
      open();
    }

    @Override public void detachUseCases(Collection<UseCase> useCases) {
      for (UseCase useCase : useCases) {
        if (attached.remove(useCase)) {
          useCase.onSessionStop();
        }
      }
      if (attached.isEmpty()) {
        close();
      }
    }

    @Override public CameraControlInternal getCameraControlInternal() {
      return control;
    }

    @Override public CameraInfoInternal getCameraInfoInternal() {
      return info;
    }

    @Override public void onUseCaseActive(UseCase useCase) { }

    @Override public void onUseCaseInactive(UseCase useCase) { }

    @Override public void onUseCaseUpdated(UseCase useCase) { }

    @Override public void onUseCaseReset(UseCase useCase) { }

    /** Still captures: each request's picture goes to the image reader whose surface the request names. */
    final class Control extends ForwardingCameraControl {
      Control() {
        super(CameraControlInternal.DEFAULT_EMPTY_INSTANCE);
      }

      /**
       * The mode and flash arguments are ignored. The capture callbacks run on the calling thread
       * before this returns a future that is already complete, where a real camera reports them
       * later from its own thread.
       */
      @Override public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> requests, int mode, int flash) {
        List<Void> done = new ArrayList<>();
        for (CaptureConfig request : requests) {
          for (CameraCaptureCallback callback : request.getCameraCaptureCallbacks()) {
            callback.onCaptureStarted(request.getId());
          }
          for (DeferrableSurface target : request.getSurfaces()) {
            for (Reader reader : readers) {
              if (target.getSurface().isDone() && reader.surface == surfaceOf(target)) {
                reader.deliver(picture(new Size(reader.width, reader.height), ++shots));
              }
            }
          }
          for (CameraCaptureCallback callback : request.getCameraCaptureCallbacks()) {
            callback.onCaptureCompleted(request.getId(), CameraCaptureResult.EmptyCameraCaptureResult.create());
          }
          done.add(null);
        }
        return Futures.immediateFuture(done);
      }

      Surface surfaceOf(DeferrableSurface target) {
        try {
          return Futures.getDone(target.getSurface());
        } catch (ExecutionException e) {
          return null;
        }
      }
    }

    /** What the camera is: its facing, its sensor and the one output size per format. */
    final class Info implements CameraInfoInternal {
      /**
       * Stays CLOSED. Open, close and release post only to the camera's own state, so unlike a
       * real camera's info this one never reports the camera open.
       */
      final MutableLiveData<CameraState> cameraState = new MutableLiveData<>(CameraState.create(CameraState.Type.CLOSED));

      @Override public String getCameraId() {
        return id;
      }

      @Override public int getLensFacing() {
        return facing;
      }

      /**
       * Fixed at 0 for both overloads, so pictures need no rotation, where a real camera reports
       * how its sensor is mounted.
       */
      @Override public int getSensorRotationDegrees() {
        return 0;
      }

      @Override public int getSensorRotationDegrees(int relativeRotation) {
        return 0;
      }

      @Override public boolean hasFlashUnit() {
        return false;
      }

      @Override public LiveData<Integer> getTorchState() {
        return new MutableLiveData<>(0);
      }

      @Override public LiveData<ZoomState> getZoomState() {
        return new MutableLiveData<>(ImmutableZoomState.create(1f, 1f, 1f, 0f));
      }

      @Override public ExposureState getExposureState() {
        return new ExposureState() {
          @Override public int getExposureCompensationIndex() {
            return 0;
          }

          @Override public Range<Integer> getExposureCompensationRange() {
            return new Range<>(0, 0);
          }

          @Override public Rational getExposureCompensationStep() {
            return Rational.ZERO;
          }

          @Override public boolean isExposureCompensationSupported() {
            return false;
          }
        };
      }

      @Override public LiveData<CameraState> getCameraState() {
        return cameraState;
      }

      @Override public String getImplementationType() {
        return "stand-in";
      }

      @Override public Object getCameraCharacteristics() {
        // Gives null where a Camera2 camera gives its CameraCharacteristics.
        return null;
      }

      @Override public Object getPhysicalCameraCharacteristics(String physicalId) {
        return null;
      }

      @Override public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) { }

      @Override public void removeSessionCaptureCallback(CameraCaptureCallback callback) { }

      @Override public Quirks getCameraQuirks() {
        return new Quirks(new ArrayList<>());
      }

      @Override public EncoderProfilesProvider getEncoderProfilesProvider() {
        return EncoderProfilesProvider.EMPTY;
      }

      @Override public Timebase getTimebase() {
        return Timebase.UPTIME;
      }

      @Override public Set<Integer> getSupportedOutputFormats() {
        return new LinkedHashSet<>(List.of(JPEG, PRIVATE, YUV));
      }

      @Override public List<Size> getSupportedResolutions(int format) {
        return List.of(SENSOR);
      }

      @Override public List<Size> getSupportedHighResolutions(int format) {
        return Collections.emptyList();
      }

      @Override public Set<DynamicRange> getSupportedDynamicRanges() {
        return Collections.singleton(DynamicRange.SDR);
      }

      @Override public boolean isHighSpeedSupported() {
        return false;
      }

      @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() {
        return Collections.emptySet();
      }

      @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) {
        return Collections.emptySet();
      }

      @Override public List<Size> getSupportedHighSpeedResolutions() {
        return Collections.emptyList();
      }

      @Override public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fps) {
        return Collections.emptyList();
      }

      @Override public Rect getSensorRect() {
        return new Rect(0, 0, SENSOR.getWidth(), SENSOR.getHeight());
      }

      @Override public boolean isPreviewStabilizationSupported() {
        return false;
      }

      @Override public boolean isVideoStabilizationSupported() {
        return false;
      }
    }
  }

  /** A still capture's image reader: the pictures the camera drew into its surface, until CameraX takes them. */
  static final class Reader implements ImageReaderProxy {
    final int width;
    final int height;
    final int format;
    final int maxImages;
    final Surface surface = new Surface(new SurfaceTexture(0));
    final ArrayDeque<Picture> pictures = new ArrayDeque<>();
    OnImageAvailableListener listener;
    Executor executor;

    Reader(int width, int height, int format, int maxImages) {
      this.width = width;
      this.height = height;
      this.format = format;
      this.maxImages = maxImages;
    }

    void deliver(byte[] jpeg) {
      OnImageAvailableListener available;
      Executor on;
      synchronized (this) {
        pictures.add(new Picture(jpeg, width, height, System.nanoTime()));
        available = listener;
        on = executor;
      }
      if (available != null) {
        on.execute(() -> available.onImageAvailable(this));
      }
    }

    @Override public synchronized ImageProxy acquireLatestImage() {
      Picture latest = pictures.pollLast();
      pictures.clear();
      return latest;
    }

    @Override public synchronized ImageProxy acquireNextImage() {
      return pictures.pollFirst();
    }

    @Override public synchronized void close() {
      pictures.clear();
      surface.release();
    }

    @Override public int getHeight() {
      return height;
    }

    @Override public int getWidth() {
      return width;
    }

    @Override public int getImageFormat() {
      return format;
    }

    @Override public int getMaxImages() {
      return maxImages;
    }

    @Override public Surface getSurface() {
      return surface;
    }

    @Override public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
      this.listener = listener;
      this.executor = executor;
    }

    @Override public synchronized void clearOnImageAvailableListener() {
      listener = null;
      executor = null;
    }
  }

  /** One JPEG picture, its bytes in a single plane as a camera's JPEG image has them. */
  static final class Picture implements ImageProxy {
    final ByteBuffer bytes;
    final int width;
    final int height;
    final ImageInfo info;
    Rect crop;

    Picture(byte[] jpeg, int width, int height, long timestamp) {
      this.bytes = ByteBuffer.wrap(jpeg);
      this.width = width;
      this.height = height;
      this.crop = new Rect(0, 0, width, height);
      this.info = ImmutableImageInfo.create(TagBundle.emptyBundle(), timestamp, 0, new Matrix(), 0);
    }

    /**
     * Closing a picture does nothing, and the reader never counts taken pictures against
     * maxImages, while an ImageReader refuses an acquire once maxImages images are held open.
     */
    @Override public void close() { }

    @Override public Rect getCropRect() {
      return crop;
    }

    @Override public void setCropRect(Rect rect) {
      crop = rect == null ? new Rect(0, 0, width, height) : rect;
    }

    @Override public int getFormat() {
      return JPEG;
    }

    @Override public int getHeight() {
      return height;
    }

    @Override public int getWidth() {
      return width;
    }

    @Override public PlaneProxy[] getPlanes() {
      return new PlaneProxy[] {new PlaneProxy() {
        @Override public int getRowStride() {
          return 0;
        }

        @Override public int getPixelStride() {
          return 0;
        }

        @Override public ByteBuffer getBuffer() {
          return bytes;
        }
      }};
    }

    @Override public ImageInfo getImageInfo() {
      return info;
    }

    @Override public android.media.Image getImage() {
      return null;
    }
  }
}
