/*
 * Runs an over-the-air update. It unpacks a package into a cache folder, keeps only the supported
 * files, sends them one at a time through the device's TGFileTransfer, and then reboots the
 * device. Unpacking and filtering run on a new background thread. Transfer-complete and error
 * events are posted to the main thread, and each completion triggers the next send, so the files
 * go out strictly in sequence. Progress is one percentage across all files, built from
 * completedBytes plus the bytes sent of the current file. inProgress blocks overlapping runs and
 * is cleared only by finishOta or failOta.
 */
package com.talbeto.sdk;

import android.os.Handler;
import android.os.Looper;

import com.talbeto.sdk.bean.TGDeviceInfo;
import com.talbeto.sdk.util.FileTypes;
import com.talbeto.sdk.util.FileUnpacker;
import com.talbeto.sdk.util.OtaFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

// Flow:
// 1. optionally query the device info for the supported file types
// 2. unpack the OTA package into a cache directory
// 3. filter the unpacked files by the supported types and transfer them one by one
// 4. reboot the device
class OtaTask implements OtaController, TGFileTransfer.OnProgressListener {
    private final Device device;
    private final TGFileTransfer fileTransfer;
    /**
     * Posting through this handler puts the next send, the reboot and error reporting on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> pendingFiles = new ArrayList<>();
    /**
     * Set by start() and cleared by finishOta/failOta; while it is true, a further start() is
     * ignored.
     */
    private final AtomicBoolean inProgress = new AtomicBoolean(false);

    private TGOTACallback callback;
    private String workDir;

    /**
     * Index of the next file to send. It is advanced right after a transfer starts, so the
     * onFileProgress count is 1-based.
     */
    private int fileIndex = 0;
    private long totalSize;
    private long completedBytes;
    /**
     * The size of the file in flight, taken from onProgress and added to completedBytes when that
     * file completes.
     */
    private int currentFileBytes;
    private int lastPercent;

    public OtaTask(Device device) {
        this.device = device;
        this.fileTransfer = device.getFileTransfer();
        // The task registers itself, so every transfer event from this device's file transfer
        // reaches onCompleted/onError/onProgress.
        this.fileTransfer.addOnProgressListener(this);
    }

    private void sendNextFile() {
        // With 3 pending files, the first three calls report 1/3, 2/3 and 3/3, and the fourth call
        // posts the reboot.
        if (fileIndex < pendingFiles.size()) {
            File file = new File(pendingFiles.get(fileIndex));
            fileTransfer.transfer(file, file.getName(), FileTypes.getFileType(file.getName()));
            fileIndex++;
            if (callback != null) {
                callback.onFileProgress(fileIndex, pendingFiles.size());
            }
        } else {
            mainHandler.post(this::rebootDevice);
        }
    }

    private void beginTransfer(long totalSize) {
        this.totalSize = totalSize;
        // With no files to send, this goes straight to sendNextFile, which posts the reboot, so an
        // empty package still reboots the device.
        if (pendingFiles.size() > 0) {
            fileTransfer.setTotalFileSize(totalSize, new TGCallback<Void>() {
                @Override
                public void onSuccess(Void value) {
                    sendNextFile();
                }

                @Override
                public void onFailure(Throwable exc) {
                    failOta(exc);
                }
            });
        } else {
            sendNextFile();
        }
    }

    private void handleException(Exception exc) { failOta(exc); }

    private void requestDeviceInfo(String filePath) {
        device.getCommandBuilder().getDeviceInfo().execute(new TGCallback<TGDeviceInfo>() {
            @Override
            public void onSuccess(TGDeviceInfo value) {
                int resFlag = value.getResFlag();
                // A zero flag means no filter. A nonzero flag is turned into a list of allowed
                // name suffixes by FileTypes.namesForFlag.
                if (resFlag != 0) {
                    List<String> fileNameList = FileTypes.namesForFlag(resFlag);
                    prepareInBackground(filePath, fileNameList);
                } else {
                    prepareInBackground(filePath, null);
                }
            }

            @Override
            public void onFailure(Throwable exc) { failOta(exc); }
        });
    }

    /**
     * Runs on the background thread. Any exception here, from extraction or listing, is posted to
     * the main thread as an OTA failure.
     */
    private void prepareFiles(String filePath, List fileNameList) {
        try {
            FileUnpacker.extract(filePath, workDir);
            // State is reset after extraction, so counters and pendingFiles left over from an
            // earlier run are cleared before refilling.
            resetState();

            List<String> filteredFiles = new ArrayList<>();
            List<String> allFiles = OtaFiles.listFiles(workDir);
            for (String fileName : allFiles) {
                // Rejected names are logged, skipped and removed from disk.
                if (!FileTypes.isSupported(fileName)) {
                    TGLogger.w(device, "unknown file:" + fileName);
                    new File(fileName).delete();
                    continue;
                }
                // A null or empty suffix list keeps every file that FileTypes accepts.
                if (fileNameList == null || fileNameList.size() <= 0) {
                    filteredFiles.add(fileName);
                } else {
                    boolean isSupport = false;
                    for (String supportFileName : ((List<String>)fileNameList)) {
                        // The match is by suffix only: a supported suffix "x" matches any path
                        // ending in "x".
                        if (fileName.endsWith(supportFileName)) {
                            filteredFiles.add(fileName);
                            isSupport = true;
                        }
                    }
                    // Files that match no allowed suffix are deleted, so they are left out of the
                    // directory size computed below.
                    if (!isSupport) new File(fileName).delete();
                }
            }
            pendingFiles.addAll(filteredFiles);
            // The send order is the lexicographic order of the full paths.
            Collections.sort(pendingFiles);
            beginTransfer(OtaFiles.getTotalSize(new File(workDir)));
        } catch (Exception e) {
            e.printStackTrace();
            mainHandler.post(() -> handleException(e));
        }
    }

    private void reportError(Throwable exc) { failOta(exc); }

    private void finishOta() {
        TGLogger.d(device, "OTA completed");
        // Deleting the work folder and clearing inProgress here, as in failOta, lets start() run
        // again.
        if (workDir != null) OtaFiles.deleteDirectory(workDir);
        inProgress.set(false);
        if (callback != null) callback.onCompleted();
    }

    private void prepareInBackground(String filePath, List<String> fileNameList) {
        new Thread(() -> prepareFiles(filePath, fileNameList)).start();
    }

    private void failOta(Throwable exc) {
        TGLogger.d(device, "OTA failure：" + exc.getMessage());
        if (workDir != null) OtaFiles.deleteDirectory(workDir);
        inProgress.set(false);
        if (callback != null) callback.onError(exc);
    }

    private void rebootDevice() {
        TGLogger.d(device, "reboot device");
        device.getCommandBuilder().reboot().execute(new TGCallback<Void>() {
            @Override
            public void onSuccess(Void value) { finishOta(); }

            @Override
            public void onFailure(Throwable exc) { failOta(exc); }
        });
    }

    private void resetState() {
        fileIndex = 0;
        completedBytes = 0;
        currentFileBytes = 0;
        lastPercent = 0;
        pendingFiles.clear();
    }

    @Override
    public void onCompleted() {
        // Adds the finished file's size before the next send, so the percentage keeps climbing
        // across files.
        completedBytes += currentFileBytes;
        mainHandler.post(this::sendNextFile);
    }

    @Override
    public void onError(final Throwable exc) {
        mainHandler.post(() -> reportError(exc));
    }

    @Override
    public void onProgress(int fileIndex, final int bytesSent, final int fileSize) {
        currentFileBytes = fileSize;
        // For example, completedBytes 1000, bytesSent 500 and totalSize 3000 give 1500*100/3000 =
        // 50. The callback fires only when the value changes from lastPercent.
        int percent = (int) ((completedBytes + bytesSent) * 100 / totalSize);
        if (lastPercent != percent) {
            lastPercent = percent;
            if (callback != null) {
                callback.onProgress(percent);
            }
        }
    }

    @Override
    public void setCallback(TGOTACallback callback) {
        this.callback = callback;
    }


    @Override
    public void start(String filePath, boolean isCheckDevice) {
        // getAndSet makes the check and the claim one atomic step, so two overlapping calls cannot
        // both get past it.
        if (inProgress.getAndSet(true)) {
            TGLogger.w(device,"OTA in progress");
            return;
        }
        TGLogger.d(device, "OTA, filePath=" + filePath);
        TGLogger.d(device,"start OTA");

        // The millisecond timestamp gives each run its own cache folder name.
        String cacheDirName = "TGOTA" + System.currentTimeMillis();
        workDir = new File(device.context.getCacheDir(), cacheDirName).getAbsolutePath();
        // With isCheckDevice set, the device info query runs first and its resFlag decides the
        // file filter; otherwise every supported file is kept.
        if (isCheckDevice) requestDeviceInfo(filePath);
        else prepareInBackground(filePath, null);
    }
}
