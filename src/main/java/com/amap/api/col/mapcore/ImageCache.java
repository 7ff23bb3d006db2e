/*
 * Caches bitmaps by string key in memory and on disk. put stores a bitmap in the memory LRU and,
 * when a disk cache is open, writes a compressed copy under the hashed key unless one exists. get
 * checks the weak map and then the memory LRU but never touches disk, while readBitmapFromDisk
 * decodes from disk. initializing starts true, and only initDiskCache clears it and notifies lock,
 * so disk reads block until the disk cache has been set up or given up. clearCache and reset drop
 * the memory layers; clearCache then closes or deletes the disk cache, while reset wipes it and
 * reopens it.
 */
package com.amap.api.col.mapcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.HashMap;

/**
 * Three-level bitmap cache: a size-bounded LRU in memory, a weak-reference map of bitmaps evicted
 * from it, and a DiskLruCache keyed by the MD5 hex of each key. All disk and weak map access goes
 * through lock.
 */
public final class ImageCache {
    /**
     * PNG is lossless, so compressQuality has no effect with this format.
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    public DiskLruCache diskCache;
    public CacheConfig config = null;
    public final Object lock = new Object();
    /**
     * readBitmapFromDisk waits on lock while this is true. It starts true and is cleared only at
     * the end of initDiskCache.
     */
    public boolean initializing = true;
    /**
     * Created only when the memory cache is enabled and on API 11 or later; while it is null, the
     * weak layer is skipped entirely.
     */
    public HashMap<String, WeakReference<Bitmap>> softCache = null;
    public MemoryLruCache<String, Bitmap> memoryCache = null;

    public static final class CacheConfig {
        public File cacheDir;
        public Bitmap.CompressFormat compressFormat;
        public String uniqueName;
        public boolean memoryCacheEnabled = true;
        /**
         * 5 MiB (5 × 1024 × 1024 bytes), counted with the sizeOf override in the constructor.
         */
        public int memoryCacheSize = 5242880;
        public boolean diskCacheEnabled = true;
        /**
         * 10 MiB. The disk cache opens only if the directory has more usable space than this.
         */
        public long diskCacheSize = 10485760;
        public int compressQuality = 100;
        /**
         * When false, nothing is written to disk and readBitmapFromDisk blocks until initDiskCache
         * is called explicitly.
         */
        public boolean initDiskOnCreate = false;
        /**
         * When true, an existing cache directory is emptied on each initDiskCache, so disk entries
         * do not survive a restart.
         */
        public boolean clearDirBeforeInit = true;

        public CacheConfig(Context context, String str) {
            this.compressFormat = ImageCache.DEFAULT_COMPRESS_FORMAT;
            this.uniqueName = null;
            this.cacheDir = null;
            this.compressFormat = ImageCache.getCompressFormat();
            this.uniqueName = str;
            // cacheDir is the cache root plus "/" plus uniqueName. The three-argument form appends
            // a further subfolder.
            this.cacheDir = ImageCache.getDiskCacheFile(context, str, null);
        }

        public CacheConfig(Context context, String str, String str2) {
            this.compressFormat = ImageCache.DEFAULT_COMPRESS_FORMAT;
            this.uniqueName = null;
            this.cacheDir = null;
            this.compressFormat = ImageCache.getCompressFormat();
            this.uniqueName = str;
            this.cacheDir = ImageCache.getDiskCacheFile(context, str, str2);
        }
    }

    /**
     * Returns null if the external lookup throws; getDiskCacheFile then falls back to internal
     * storage.
     */
    public static File getDiskCacheDir(Context context) {
        try {
            if (AppContextHolder.supportsExternalCacheDir()) {
                return context.getExternalCacheDir();
            }
            return new File(Environment.getExternalStorageDirectory().getPath() + ("/Android/data/" + context.getPackageName() + "/cache/"));
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static File getDiskCacheFile(Context context, String str, String str2) {
        String path;
        File diskCacheDir = getDiskCacheDir(context);
        // The external path is used when storage is mounted or not removable and the lookup gave a
        // directory; otherwise the app's internal cache directory is used.
        if (("mounted".equals(Environment.getExternalStorageState()) || !isExternalStorageRemovable()) && diskCacheDir != null) {
            path = diskCacheDir.getPath();
        } else {
            path = context.getCacheDir().getPath();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(path);
        sb.append(File.separator);
        sb.append(str);
        // With root "/x/cache", str "tiles" and str2 "v1", the result is "/x/cache/tiles/v1". A
        // null or empty str2 yields "/x/cache/tiles".
        if (!TextUtils.isEmpty(str2)) {
            sb.append(File.separator);
            sb.append(str2);
        }
        return new File(sb.toString());
    }

    public static boolean isExternalStorageRemovable() {
        if (AppContextHolder.supportsStorageQueries()) {
            return Environment.isExternalStorageRemovable();
        }
        // Without storage-query support, storage counts as removable, so the external path needs a
        // mounted state.
        return true;
    }

    public static Bitmap.CompressFormat getCompressFormat() {
        return DEFAULT_COMPRESS_FORMAT;
    }

    public static long getUsableSpace(File file) {
        if (AppContextHolder.supportsStorageQueries()) {
            return file.getUsableSpace();
        }
        StatFs statFs = new StatFs(file.getPath());
        // The cast makes the product long before multiplying. For example, 4096-byte blocks ×
        // 1,000,000 free blocks = 4,096,000,000, which is beyond int range.
        return (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
    }

    public static int sizeOf(Bitmap bitmap) {
        if (AppContextHolder.supportsByteCount()) {
            return bitmap.getByteCount();
        }
        // Fallback size is row bytes × height; a 256×256 ARGB_8888 bitmap gives 1024 × 256 =
        // 262,144 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    // MD5 hex of the key; falls back to the string hash code if hashing fails.
    public static String hashKeyForDisk(String str) {
        String cacheKey;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes("utf-8"));
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // The "& 255" maps a signed byte to 0..255: -1 becomes "ff", and 10 becomes "a",
                // padded to "0a". So 16 digest bytes give 32 hex characters.
                String hexString = Integer.toHexString(digest[i] & 255);
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            cacheKey = sb.toString();
        } catch (Throwable unused) {
            // The fallback is a decimal hash code and may start with "-".
            cacheKey = String.valueOf(str.hashCode());
        }
        return cacheKey;
    }

    public static ImageCache newInstance(CacheConfig cacheConfig) {
        return new ImageCache(cacheConfig);
    }

    public ImageCache(CacheConfig cacheConfig) {
        this.diskCache = null;
        this.initializing = true;
        this.config = cacheConfig;
        if (this.config.memoryCacheEnabled) {
            if (Build.VERSION.SDK_INT >= 11) {
                this.softCache = new HashMap<>(64);
            }
            MemoryLruCache<String, Bitmap> memoryLruCache = new MemoryLruCache<String, Bitmap>(this.config.memoryCacheSize) {
                @Override
                public final int sizeOf(Bitmap bitmap) {
                    int sizeOf = ImageCache.sizeOf(bitmap);
                    // A zero size is counted as 1, so every entry uses some of the byte budget.
                    return sizeOf == 0 ? 1 : sizeOf;
                }

                // Bitmaps leaving the memory cache stay reachable through weak references.
                @Override
                public final void entryRemoved(String str, Bitmap bitmap) {
                    // Recycled bitmaps are not kept, and neither is anything on platforms without
                    // bitmap reuse support.
                    if (AppContextHolder.supportsBitmapReuse() && ImageCache.this.softCache != null && bitmap != null && !bitmap.isRecycled()) {
                        synchronized (ImageCache.this.lock) {
                            ImageCache.this.softCache.put(str, new WeakReference<>(bitmap));
                        }
                    }
                }
            };
            this.memoryCache = memoryLruCache;
        }
        if (this.config.initDiskOnCreate) {
            initDiskCache();
        }
    }

    public final void put(String str, Bitmap bitmap) {
        // A null key, a null bitmap or a recycled bitmap is ignored entirely.
        if (str != null && bitmap != null && !bitmap.isRecycled()) {
            MemoryLruCache<String, Bitmap> memoryLruCache = this.memoryCache;
            if (memoryLruCache != null) {
                memoryLruCache.put(str, bitmap);
            }
            // The memory put happens outside lock (evictions take it for the weak map); the disk
            // write holds it.
            synchronized (this.lock) {
                // Skipped when no disk cache is open. Unlike readBitmapFromDisk, this does not
                // wait for initializing, so puts made before initDiskCache reach memory only.
                if (this.diskCache != null) {
                    String hashKeyForDisk = hashKeyForDisk(str);
                    OutputStream outputStream = null;
                    try {
                        DiskLruCache.Snapshot snapshot = this.diskCache.get(hashKeyForDisk);
                        // Disk is written only when no entry exists for the hashed key, so put
                        // never replaces an image already on disk, though the memory copy is
                        // replaced.
                        if (snapshot == null) {
                            DiskLruCache.Editor editor = this.diskCache.edit(hashKeyForDisk);
                            if (editor != null) {
                                outputStream = editor.newOutputStream();
                                CacheConfig cacheConfig = this.config;
                                // The editor is committed before the stream is closed. Any
                                // exception is swallowed, leaving the bitmap in memory only.
                                bitmap.compress(cacheConfig.compressFormat, cacheConfig.compressQuality, outputStream);
                                editor.commit();
                                outputStream.close();
                            }
                        } else {
                            // Already on disk; only release the snapshot's stream.
                            snapshot.getInputStream().close();
                        }
                    } catch (Throwable unused) {
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable unused) {
                            }
                        }
                    }
                }
            }
        }
    }

    public final Bitmap get(String str) {
        HashMap<String, WeakReference<Bitmap>> hashMap;
        Bitmap bitmap = null;
        if (AppContextHolder.supportsBitmapReuse() && (hashMap = this.softCache) != null) {
            synchronized (this.lock) {
                WeakReference<Bitmap> weakReference = hashMap.get(str);
                // A weak-map hit counts only if the referent is still alive and not recycled.
                if (weakReference != null && (bitmap = weakReference.get()) != null && bitmap.isRecycled()) {
                    bitmap = null;
                }
                // The weak entry is removed whether or not it hit, so it serves at most one
                // lookup, and a hit is not put back into the memory LRU.
                this.softCache.remove(str);
            }
        }
        // On a weak-map miss the memory LRU is tried, and a recycled bitmap there is reported as
        // absent. Disk is never consulted.
        if (bitmap == null) {
            MemoryLruCache<String, Bitmap> memoryLruCache = this.memoryCache;
            if (memoryLruCache != null) {
                bitmap = memoryLruCache.get(str);
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            }
            return null;
        }
        return bitmap;
    }

    public final Bitmap readBitmapFromDisk(String str) {
        String hashKeyForDisk = hashKeyForDisk(str);
        synchronized (this.lock) {
            // Blocks until initDiskCache has run; if it never runs, the caller waits here
            // indefinitely. The loop re-checks the flag after each wake-up, and wait releases lock
            // meanwhile.
            while (this.initializing) {
                try {
                    this.lock.wait();
                } catch (Throwable unused) {
                }
            }
            DiskLruCache diskLruCache = this.diskCache;
            if (diskLruCache == null) {
                return null;
            }
            InputStream inputStream = null;
            Bitmap bitmap = null;
            try {
                DiskLruCache.Snapshot snapshot = diskLruCache.get(hashKeyForDisk);
                if (snapshot != null) {
                    inputStream = snapshot.getInputStream();
                    if (inputStream != null) {
                        // The snapshot stream is cast to FileInputStream so the decoder can read
                        // from its file descriptor. Any failure, including a failed cast, yields
                        // null.
                        bitmap = SampledBitmapLoader.decodeSampledFile(((FileInputStream) inputStream).getFD());
                    }
                }
            } catch (Throwable unused) {
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable unused) {
                    }
                }
            }
            return bitmap;
        }
    }

    public final void flush() {
        synchronized (this.lock) {
            DiskLruCache diskLruCache = this.diskCache;
            if (diskLruCache != null) {
                try {
                    diskLruCache.flush();
                } catch (Throwable unused) {
                }
            }
        }
    }

    /**
     * In both modes diskCache becomes null, so later puts skip disk. initializing is not reset, so
     * readBitmapFromDisk returns null without waiting.
     */
    public final void clearCache(boolean z) {
        HashMap<String, WeakReference<Bitmap>> hashMap;
        if (AppContextHolder.supportsBitmapReuse() && (hashMap = this.softCache) != null) {
            synchronized (this.lock) {
                hashMap.clear();
            }
        }
        MemoryLruCache<String, Bitmap> memoryLruCache = this.memoryCache;
        if (memoryLruCache != null) {
            memoryLruCache.evictAll();
        }
        synchronized (this.lock) {
            DiskLruCache diskLruCache = this.diskCache;
            if (diskLruCache != null) {
                try {
                    if (!diskLruCache.isClosed()) {
                        // true deletes the disk cache; false only closes it.
                        if (z) {
                            this.diskCache.delete();
                        } else {
                            this.diskCache.close();
                        }
                        this.diskCache = null;
                    }
                } catch (Throwable unused) {
                }
            }
        }
    }

    // Drops all cached bitmaps, wipes the disk cache directory and reopens the disk cache.
    public final void reset() {
        HashMap<String, WeakReference<Bitmap>> hashMap;
        if (AppContextHolder.supportsBitmapReuse() && (hashMap = this.softCache) != null) {
            synchronized (this.lock) {
                hashMap.clear();
            }
        }
        MemoryLruCache<String, Bitmap> memoryLruCache = this.memoryCache;
        if (memoryLruCache != null) {
            memoryLruCache.evictAll();
        }
        synchronized (this.lock) {
            DiskLruCache diskLruCache = this.diskCache;
            // Reopening happens only when an open disk cache existed. Otherwise initializing is
            // left as it was.
            if (diskLruCache != null && !diskLruCache.isClosed()) {
                this.initializing = true;
                try {
                    this.diskCache.close();
                    // The directory is rebuilt from uniqueName alone, so for a config made with a
                    // subfolder ("tiles", "v1") this empties ".../tiles" rather than
                    // ".../tiles/v1".
                    deleteContents(getDiskCacheFile(SdkContext.appContext, this.config.uniqueName, null));
                } catch (Throwable unused) {
                }
                this.diskCache = null;
                // Runs under the same lock, which Java monitors let this thread reacquire;
                // initDiskCache then clears initializing again.
                initDiskCache();
            }
        }
    }

    /**
     * Deletes depth-first and stops with an IOException at the first file that cannot be removed.
     * The directory itself is kept.
     */
    public final void deleteContents(File file) throws IOException {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    deleteContents(file2);
                }
                if (!file2.delete()) {
                    throw new IOException("failed to delete file: " + file2);
                }
            }
            return;
        }
        // listFiles returns null for a path that is missing, is not a directory or cannot be read.
        throw new IOException("not a readable directory: " + file);
    }

    public final void initDiskCache() {
        synchronized (this.lock) {
            DiskLruCache diskLruCache = this.diskCache;
            if (diskLruCache == null || diskLruCache.isClosed()) {
                File file = this.config.cacheDir;
                if (this.config.diskCacheEnabled && file != null) {
                    try {
                        if (file.exists()) {
                            if (this.config.clearDirBeforeInit) {
                                deleteContents(file);
                                file.mkdir();
                            }
                        } else {
                            file.mkdirs();
                        }
                    } catch (Throwable unused) {
                    }
                    // The disk cache opens only if free space is strictly greater than
                    // diskCacheSize; by default that means more than 10,485,760 bytes. Otherwise
                    // diskCache stays null and every disk operation is skipped.
                    if (getUsableSpace(file) > this.config.diskCacheSize) {
                        try {
                            this.diskCache = DiskLruCache.open(file, this.config.diskCacheSize);
                        } catch (Throwable unused2) {
                            // Clearing cacheDir makes later initDiskCache calls skip the disk at
                            // the null check above.
                            this.config.cacheDir = null;
                        }
                    }
                }
            }
            // Set and notified even when no disk cache opened, so waiting readers wake and return
            // null.
            this.initializing = false;
            this.lock.notifyAll();
        }
    }
}
