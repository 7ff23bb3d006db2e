/*
 * Uploads a batch of AGPS files to a device, reports progress, completion and errors to registered
 * listeners, and builds GPS query and push commands. A sync starts from either an archive path,
 * which is extracted into a cache directory on a background thread, or a name-to-path map. Both
 * fill fileNames and fileMap and then call startTransfer. The device is told the total size, then
 * polled until it reports ready, and files are then sent one at a time, with readiness polled
 * again after each completed file. After the last file, write status is polled, GPS status is
 * fetched and listeners get onCompleted; the syncing flag, cleared only in notifyError and
 * notifyCompleted, keeps a second sync from starting while one runs.
 */
package com.talbeto.sdk;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.talbeto.sdk.bean.TGFunctions;
import com.talbeto.sdk.bean.TGGpsInfo;
import com.talbeto.sdk.bean.TGGpsStatus;
import com.talbeto.sdk.command.message.FileStatusCommands;
import com.talbeto.sdk.command.message.GpsStatusCommands;
import com.talbeto.sdk.command.MessageCommands;
import com.talbeto.sdk.command.ResponseParsers;
import com.talbeto.sdk.exception.TGException;
import com.talbeto.sdk.request.PacketRequest;
import com.talbeto.sdk.request.UnsupportedRequest;
import com.talbeto.sdk.util.FileTypes;
import com.talbeto.sdk.util.FileUnpacker;
import com.talbeto.sdk.util.OtaFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The constructor registers this object on the device's file transfer, so that transfer drives
 * onProgress, onCompleted and onError for every file sent.
 */
class AgpsSyncManager implements AgpsSync, TGFileTransfer.OnProgressListener {
    private final Device device;
    private final TGFileTransfer fileTransfer;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A copy-on-write list lets listeners be added or removed while the notify loops are
     * iterating.
     */
    private final List<TGSyncAgpsFileListener> listeners = new CopyOnWriteArrayList<>();
    private final List<String> fileNames = new ArrayList<>();
    private final Map<String, File> fileMap = new HashMap<>();
    /**
     * Index of the next entry in fileNames to send; startTransfer resets it for each batch.
     */
    private int fileIndex = 0;
    private int lastPercent;
    /**
     * completedSize sums the sizes of files already finished, and totalSize is the whole batch
     * size used as the denominator for percent.
     */
    private long completedSize, totalSize;
    /**
     * File size from the latest progress callback, added to completedSize when that file
     * completes.
     */
    private int lastFileSize;
    private final AtomicBoolean syncing = new AtomicBoolean(false);
    /**
     * Shared by both polling loops; the restart methods reset it before each loop begins.
     */
    private int pollCount = 0;

    public AgpsSyncManager(Device device) {
        this.device = device;
        fileTransfer = device.getFileTransfer();
        fileTransfer.addOnProgressListener(this);
    }

    @Override
    public void onProgress(int progress, int sentBytes, int fileSize) {
        lastFileSize = fileSize;
        // The 100L keeps the multiplication in long arithmetic; for example, completedSize 3000,
        // sentBytes 1000 and totalSize 8000 give 4000 * 100 / 8000 = 50.
        int percent = (int) ((completedSize + sentBytes) * 100L / totalSize);
        // Listeners are notified only when the whole-number percent changes, not on every
        // callback.
        if (lastPercent != percent) {
            lastPercent = percent;
            notifyProgress(lastPercent);
        }
    }

    private void notifyProgress(int progress) {
        for (TGSyncAgpsFileListener listener : listeners) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onCompleted() {
        // Instead of sending the next file at once, readiness is polled again, so the device must
        // report ready before each file.
        completedSize += lastFileSize;
        restartDevicePolling();
    }

    @Override
    public void onError(Throwable throwable) {
        notifyError(throwable);
    }

    @Override
    public void syncAgpsFile(String filePath) {
        TGLogger.d(device, "AGPS, filePath=" + filePath);
        // getAndSet returns the previous value, so a call made while a sync is running is logged
        // and ignored.
        if (syncing.getAndSet(true)) {
            TGLogger.w(device, "Update AGPS in progress");
            return;
        }
        // Extraction, listing and size measurement run off the calling thread.
        new Thread(() -> prepareCachedFiles(filePath)).start();
    }

    private void prepareCachedFiles(String filePath) {
        try {
            String dirPath = new File(device.context.getCacheDir(), "TGApgs").getAbsolutePath();
            OtaFiles.prepareDirectory(dirPath);
            FileUnpacker.extract(filePath, dirPath);

            fileNames.clear();
            fileMap.clear();
            List<String> fileList = OtaFiles.listFiles(dirPath);
            for (String fileName : fileList) {
                // Files of unsupported types are logged and left out of the batch.
                if (!FileTypes.isSupported(fileName)) {
                    TGLogger.w(device, "unknown file:" + fileName);
                    continue;
                }
                File file = new File(fileName);
                // Entries are keyed by bare file name, and that same name later selects the file
                // type in transferNextFile.
                fileMap.put(file.getName(), file);
                fileNames.add(file.getName());
            }
            // The total is measured over the whole extraction directory rather than summed from
            // the accepted files.
            long totalSize = OtaFiles.getTotalSize(new File(dirPath));
            startTransfer(totalSize);
        } catch (Exception e) {
            e.printStackTrace();
            // The error is posted to the main looper, so listeners receive onError there and the
            // syncing flag is cleared.
            mainHandler.post(() -> handleException(e));
        }
    }

    @Override
    public void syncAgpsFile(Map<String, String> files) {
        TGLogger.d(device, "syncAgpsFile");
        if (syncing.getAndSet(true)) {
            TGLogger.w(device, "Update AGPS in progress");
            return;
        }
        long totalSize = 0;
        fileNames.clear();
        fileMap.clear();
        for (Map.Entry<String, String> entry : files.entrySet()) {
            File file = new File(entry.getValue());
            // Paths that do not exist are dropped without notice, and their sizes are not counted.
            if (file.exists()) {
                totalSize += file.length();
                fileMap.put(entry.getKey(), file);
                fileNames.add(entry.getKey());
            }
        }
        // Sorting the keys makes the send order alphabetical, whatever order the map iterates in.
        Collections.sort(fileNames);
        startTransfer(totalSize);
    }

    @Override
    public void addOnSyncAgpsFileListener(TGSyncAgpsFileListener listener) {
        // A listener that is already registered is not added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeOnSyncAgpsFileListener(TGSyncAgpsFileListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void abortSyncAgpsFile() {
        // An abort is passed on only while a sync is active.
        if (syncing.get()) {
            fileTransfer.abortTransfer();
        }
    }

    @Override
    public TGCommand<TGGpsInfo> getGpsInfo() {
        return createGpsInfoCommand();
    }

    @Override
    public TGCommand<TGGpsStatus> getGpsStatus() {
        return createGpsStatusQuery();
    }

    @Override
    public TGCommand<Void> syncAppGpsData(Location location, int sportsType) {
        return createGpsLocationCommand(location, sportsType);
    }

    @Override
    public TGCommand<Void> syncAppGpsStatus(int status, int signal) {
        return createGpsStatusCommand(status, signal);
    }

    public TGCommand<TGGpsInfo> createGpsInfoCommand() {
        return new PacketRequest<>(device, ResponseParsers.gpsInfoParser());
    }

    public TGCommand<TGGpsStatus> createGpsStatusQuery() {
        return new PacketRequest<>(device, ResponseParsers.gpsStatusParser());
    }

    private TGCommand<Void> createGpsStatusCommand(int state, int strength) {
        // devices without this feature get a request that does not wait for a reply
        if (!device.hasFunction(TGFunctions.FUNC_USE_APP_GPS)) {
            return new UnsupportedRequest<>(device, GpsStatusCommands.create(state, strength));
        }
        return new PacketRequest<>(device, GpsStatusCommands.create(state, strength));
    }

    /**
     * pollDeviceStatus calls this with (2, 3) and pollFileWriteStatus with (1, 3); the parsed
     * reply is an integer status.
     */
    private TGCommand<Integer> createFileStatusCommand(int fileType, int operateType) {
        return new PacketRequest<>(device, FileStatusCommands.queryFileStatus(fileType, operateType));
    }

    private TGCommand<Void> createGpsLocationCommand(Location location, int type) {
        // As in createGpsStatusCommand, devices without app GPS get an UnsupportedRequest.
        if (!device.hasFunction(TGFunctions.FUNC_USE_APP_GPS)) {
            return new UnsupportedRequest<>(device, MessageCommands.getLocationCommand(location, type));
        }
        return new PacketRequest<>(device, MessageCommands.getLocationCommand(location, type));
    }

    private void startTransfer(long totalSize) {
        fileIndex = 0;
        completedSize = 0;
        // The qualified this is needed because the parameter shadows the field.
        AgpsSyncManager.this.totalSize = totalSize;
        // With files, the total size is announced first and readiness polling starts on success;
        // with none, polling starts directly and transferNextFile then moves straight to
        // write-status polling.
        if (fileNames.size() > 0) {
            fileTransfer.setTotalFileSize(totalSize, new TGCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    restartDevicePolling();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    notifyError(throwable);
                }
            });
        } else {
            restartDevicePolling();
        }
    }

    private void transferNextFile() {
        if (fileIndex < fileNames.size()) {
            // The post-increment advances the index even when the map has no file, and such
            // entries are skipped by the recursive call.
            String fileName = fileNames.get(fileIndex++);
            File file = fileMap.get(fileName);
            if (file != null) {
                int fileType = FileTypes.getFileType(fileName);
                fileTransfer.transfer(file, fileName, fileType);
            } else {
                transferNextFile();
            }
        } else {
            // Once every name has been handled, write-status polling starts on the main looper.
            mainHandler.post(this::restartFileWritePolling);
        }
    }

    private void pollDeviceStatus() {
        // pollCount runs from 1 to 6 before the check fails, so at most six queries are sent, 2
        // seconds apart, before error 40001.
        if (pollCount > 5) {
            notifyError(new TGException("Polling the device if the number of times the file can be written " +
                    "exceeds the maximum", 40001));
            return;
        }
        pollCount += 1;
        TGLogger.d(device, "Number of polling device status for write AGPS file: " + pollCount);
        createFileStatusCommand(2, 3).execute(new TGCallback<Integer>() {
            private void transferNext() {
                transferNextFile();
            }

            private void pollAgain() {
                pollDeviceStatus();
            }

            @Override
            public void onSuccess(Integer status) {
                // 2 means the device is ready
                if (status == 2) {
                    mainHandler.post(this::transferNext);
                } else {
                    // Any status other than 2 retries after 2000 ms on the main looper.
                    mainHandler.postDelayed(this::pollAgain, 2000);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                notifyError(throwable);
            }
        });
    }

    private void pollFileWriteStatus() {
        // Up to 21 queries, 1 second apart, are allowed before error 40002 is reported.
        if (pollCount > 20) {
            notifyError(new TGException("The number of polling file write status exceeds the maximum",
                    40002));
            return;
        }
        pollCount += 1;
        TGLogger.d(device, "Number of polling file write status: " + pollCount);
        createFileStatusCommand(1, 3).execute(new TGCallback<Integer>() {
            private void fetchGps() {
                fetchGpsStatus();
            }

            private void pollAgain() {
                pollFileWriteStatus();
            }

            @Override
            public void onSuccess(Integer status) {
                // Status 2 ends write polling, and the GPS status fetch follows as the last step.
                if (status == 2) {
                    mainHandler.post(this::fetchGps);
                } else {
                    mainHandler.postDelayed(this::pollAgain, 1000);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                notifyError(throwable);
            }
        });
    }

    private void fetchGpsStatus() {
        // The returned status is not examined; any successful reply completes the sync.
        device.getGpsController().getGpsStatus().execute(new TGCallback<TGGpsStatus>() {
            @Override
            public void onSuccess(TGGpsStatus gpsStatus) {
                notifyCompleted();
            }

            @Override
            public void onFailure(Throwable throwable) {
                notifyError(throwable);
            }
        });
    }

    private void restartDevicePolling() {
        // Resetting the count gives each readiness loop, including the one after every file, its
        // own retry budget.
        pollCount = 0;
        pollDeviceStatus();
    }

    private void restartFileWritePolling() {
        pollCount = 0;
        pollFileWriteStatus();
    }

    private void notifyError(Throwable throwable) {
        for (TGSyncAgpsFileListener listener : listeners) {
            listener.onError(throwable);
        }
        // The flag is cleared only after all listeners have run, so a new sync started from inside
        // onError is still rejected.
        syncing.set(false);
    }

    private void notifyCompleted() {
        for (TGSyncAgpsFileListener listener : listeners) {
            listener.onCompleted();
        }
        // As in notifyError, the flag is released after the listeners are called.
        syncing.set(false);
    }

    private void handleException(Exception e) {
        notifyError(e);
    }
}
