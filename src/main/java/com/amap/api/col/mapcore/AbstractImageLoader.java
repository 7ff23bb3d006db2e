/*
 * Loads map tile bitmaps for tile requests, keyed as "x-y-zoom". A cache hit is set on the request
 * at once; otherwise a BitmapLoadTask runs on BackgroundTask.executor. It waits while paused,
 * tries the disk cache, optionally calls the subclass decode, stores the result and hands it back
 * on completion, then calls the callback. Cache upkeep goes through CommandTask by integer code.
 * The loader and its tasks share cache, cancelled and paused, with paused guarded by lock. init
 * must run before setCacheKey, because init is what sets cacheConfig.
 */
package com.amap.api.col.mapcore;

import android.content.Context;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

public abstract class AbstractImageLoader {
    /**
     * Load tasks check this before the disk read, before the local decode and before delivery;
     * only reset clears it here.
     */
    public boolean cancelled = false;
    /**
     * While true, load tasks block in decodeInBackground until setPaused(false) or cancellation
     * wakes them.
     */
    public boolean paused = false;
    public ImageCache cache;
    public ImageCache.CacheConfig cacheConfig;
    /**
     * Guards paused and is the monitor that waiting load tasks sleep on.
     */
    public final Object lock = new Object();
    public FinishCallback callback = null;

    public AbstractImageLoader(Context context) {
        context.getResources();
    }

    /**
     * Does nothing when the request is null or has no task attached.
     */
    public static void cancelTask(TileRequests.TileRequest request) {
        BitmapLoadTask bitmapLoader = getTaskFromRequest(request);
        if (bitmapLoader != null) {
            bitmapLoader.cancel();
        }
    }

    public static BitmapLoadTask getLoadTask(TileRequests.TileRequest tileRequest) {
        BitmapLoadTask bitmapLoader = getTaskFromRequest(tileRequest);
        return bitmapLoader;
    }

    public abstract Bitmap decode(Object data);

    /**
     * flag decides whether the subclass decode may run when the disk cache misses. Without a
     * cache, every call starts a task.
     */
    public final void loadBitmap(boolean flag, TileRequests.TileRequest tileRequest) {
        if (tileRequest == null) {
            return;
        }

        try {
            Bitmap bitmap = null;
            if (cache != null) {
                bitmap = cache.get(tileRequest.x + "-" + tileRequest.y + "-" + tileRequest.zoom);

            }
            if (bitmap != null) {
                tileRequest.setBitmap(bitmap);
                return;
            }

            // Replacing loadTask makes any earlier task for this request stale: its getRequest
            // returns null, so it skips its work and delivers nothing.
            tileRequest.loadTask = new BitmapLoadTask(tileRequest);
            tileRequest.loadTask.executeOnExecutor(BackgroundTask.executor, new Boolean[]{flag});
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void reset() {
        cancelled = false;
        setPaused(false);
    }

    /**
     * Command 1 runs flush, which calls initDiskCache on a background thread.
     */
    public final void init(ImageCache.CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
        cache = ImageCache.newInstance(cacheConfig);
        new CommandTask().execute(1);
    }

    public final void setCallback(FinishCallback callback) {
        this.callback = callback;
    }

    /**
     * Points the cache at a new directory, then command 4 runs cancelLoad, which clears and
     * reinitialises the cache in the background.
     */
    public final void setCacheKey(String cacheKey) {
        ImageCache.CacheConfig config = cacheConfig;
        config.cacheDir = ImageCache.getDiskCacheFile(GlobalContext.appContext, config.uniqueName, cacheKey);
        new CommandTask().execute(4);
    }

    /**
     * Unpausing calls notifyAll so that blocked tasks recheck their wait loop.
     */
    public final void setPaused(boolean paused) {
        synchronized (lock) {
            this.paused = paused;
            if (!paused) {
                try {
                    lock.notifyAll();
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }
        }
    }

    public final void flush() {
        if (cache != null) {
            cache.initDiskCache();
        }
    }

    /**
     * After this, cache is null, so loads skip both the lookup and putBitmap until init runs
     * again.
     */
    public final void releaseCache(boolean z) {
        if (cache != null) {
            cache.clearCache(z);
            cache = null;
        }
    }

    public final void pauseCache() {
        if (cache != null) {
            cache.reset();
        }
    }

    public final void releaseCacheAsync(boolean z) {
        new CommandTask().execute(3, z);
    }

    public final void resume() {
        if (cache != null) {
            cache.flush();
        }
    }

    public final void pause() {
        new CommandTask().execute(0);
    }

    public final void cancelLoad() {
        if (cache != null) {
            cache.clearCache(false);
            cache.initDiskCache();
        }
    }

    public static BitmapLoadTask getTaskFromRequest(TileRequests.TileRequest request) {
        if (request != null) {
            return request.loadTask;
        }

        return null;
    }

    /**
     * Holds its request only weakly, so a pending task does not keep the request alive.
     */
    public final class BitmapLoadTask extends BackgroundTask {
        public BitmapLoadTask(TileRequests.TileRequest request) {
            requestRef = new WeakReference<>(request);
        }
        @Override
        public final void onCancelled(Object obj) {
            super.onCancelled((Bitmap) obj);
            synchronized (lock) {
                try {
                    lock.notifyAll();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        @Override
        public final void onPostExecute(Object obj) {
            Bitmap bitmap = (Bitmap) obj;
            try {
                if (isCancelled() || cancelled) {
                    bitmap = null;
                }
                TileRequests.TileRequest request = getRequest();
                if (bitmap != null && !bitmap.isRecycled() && request != null) {
                    request.setBitmap(bitmap);
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public final Object doInBackground(Object[] obj) {
            return decodeInBackground((Boolean[]) obj);
        }
        /**
         * The request is fetched once through the weak reference. Each later step rechecks
         * getRequest, so the task quits once it becomes stale.
         */
        public final Bitmap decodeInBackground(Boolean... booleans) {
            try {
                boolean flag = booleans[0];
                Bitmap bitmap = null;
                TileRequests.TileRequest request = requestRef.get();
                if (request == null) {
                    return null;
                }

                String tileName = request.x + "-" + request.y + "-" + request.zoom;
                synchronized (lock) {
                    // A while loop rather than a single wait, so a wake-up caused by another task
                    // still rechecks the condition.
                    while (paused && !isCancelled()) {
                        lock.wait();
                    }
                }

                if (cache != null && !isCancelled() && getRequest() != null && !cancelled) {
                    bitmap = cache.readBitmapFromDisk(tileName);
                }

                // try to decode in local
                if (flag && bitmap == null && !isCancelled() && getRequest() != null && !cancelled) {
                    // Locking on the class lets at most one decode run at a time across all loader
                    // instances.
                    synchronized (AbstractImageLoader.class) {
                        bitmap = decode(request);
                    }
                }

                // write to cache
                if (bitmap != null && cache != null) {
                    cache.putBitmap(tileName, bitmap);
                }
                return bitmap;
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return null;
        }
        /**
         * Returns the request only if it is still alive and its loadTask is this very task.
         */
        public final TileRequests.TileRequest getRequest() {
            TileRequests.TileRequest request = requestRef.get();
            BitmapLoadTask loadTask = getLoadTask(request);
            if (this == loadTask) {
                return request;
            } else {
                return null;
            }
        }
        public final WeakReference<TileRequests.TileRequest> requestRef;
    }

    public final class CommandTask extends BackgroundTask {
        @Override
        public final Object doInBackground(Object[] objs) {
            return runCommand(objs);
        }
        /**
         * Codes: 0 pauseCache, 1 flush, 2 resume, 3 releaseCache using objs[1] as a Boolean, 4
         * cancelLoad. A wrong type is printed and ignored.
         */
        public final Void runCommand(Object... objs) {
            int cmd;
            try {
                cmd = (Integer) objs[0];
                switch (cmd) {
                    case 0:
                        pauseCache();
                        break;
                    case 1:
                        flush();
                        break;
                    case 2:
                        resume();
                        break;
                    case 3:
                        releaseCache((Boolean) objs[1]);
                        break;
                    case 4:
                        cancelLoad();
                    default:
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public interface FinishCallback {
        void onFinish();
    }
}
